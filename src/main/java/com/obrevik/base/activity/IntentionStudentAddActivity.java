/*
 * Lets the user create a new intention student or edit an existing one; the integer "id" extra
 * decides which. A value of 0 means add, and any other value loads the Serializable "data" extra
 * into the form. Text rows are typed directly, while each selector row opens a popup whose
 * callback sets both the visible label and a matching code in the activity's fields. The confirm
 * button checks the required inputs and then posts every field, with the user's token, to either
 * the add or the update endpoint. A successful reply broadcasts a refresh event through EventBus
 * and closes the screen half a second later.
 */
package com.obrevik.base.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.BaseUtil;
import com.obrevik.base.EventBusConfig;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.StudentIntention;
import com.obrevik.base.model.TypeMode;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.view.Pop2Type;
import com.obrevik.base.view.Pop3Type;
import com.obrevik.base.view.PopSelectType;
import com.hjq.toast.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加/编辑意向学员
 */
public class IntentionStudentAddActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.ev_name)
    EditText evName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ev_mobile)
    EditText evMobile;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_intent_state)
    TextView tvIntentState;
    @BindView(R.id.ev_parent)
    EditText evParent;
    @BindView(R.id.tv_relation)
    TextView tvRelation;
    @BindView(R.id.ev_clues)
    EditText evClues;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.tv_kemu)
    TextView tvKemu;
    @BindView(R.id.tv_kecheng)
    TextView tvKecheng;
    @BindView(R.id.bt_ok)
    Button btOk;

    /**
     * Record id from the launching intent. It stays 0 in add mode, and onClick relies on that 0 to
     * choose addCourse over updateCourse; updateCourse also sends it as the "id" parameter.
     */
    int id = 0;
    /**
     * Source and group codes come from the list pickers' string ids parsed as integers. They stay
     * 0 if the user never picks one, and 0 is then sent as is.
     */
    int source_id = 0;
    int group_id = 0;
    /**
     * 0 father, 1 mother, 2 other, in the same order as the relation popup's options. In edit mode
     * it is parsed from the record's ownership string.
     */
    int relation_id = 0;
    /**
     * Tracking code. The three tracking options map to 1, 2 and 4, so this screen never produces
     * 3.
     */
    int follow_id = 0;
    /**
     * 0 for the first gender option and 1 for the second. The default 0 is sent even if nothing
     * was picked, but confirm is blocked until the gender label has text.
     */
    int sex_id = 0;
    /**
     * subject_id holds a single subject id and course_id a comma-separated list of course ids.
     * Both stay null until a picker or edit mode sets them, and confirm requires both.
     */
    String subject_id;
    String course_id;
    /**
     * Record passed in by the caller in edit mode; only initData reads it.
     */
    StudentIntention.Student data;
    String intent_state_id = "0";// 0 未选, 1 低, 2 中, 3 高

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intention_add;

    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler; the view fields are null
        // until this call runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        user = BaseApplication.getInstance().getUser_2();
        // A missing extra also yields 0, which leaves the screen in add mode with empty fields.
        id = getIntent().getIntExtra("id", 0);
        if (id == 0) {
            tvTitle.setText("添加意向学员");

        } else {
            // Edit mode expects the caller to pass the record as a Serializable under "data"
            // together with a non-zero id.
            data = (StudentIntention.Student) getIntent().getSerializableExtra("data");

            tvTitle.setText("编辑意向学员");
            btOk.setText("保存");

            evName.setText("" + data.getName());
            sex_id = data.getGender();
            // Gender 0 shows the first label and any other value the second, matching the order of
            // the gender popup.
            if (sex_id == 0) {
                tvSex.setText("男");
            } else {
                tvSex.setText("女");
            }
            evMobile.setText(data.getPhone());
            tvSource.setText(data.getSource2());

            source_id = data.getSource_id();
            tvFollow.setText(data.getTracking_name());

            follow_id = data.getTracking();
            tvBirthday.setText(data.getBirth_time());
            tvIntentState.setText(data.getIntention_name());
            // The stored intention may arrive as a level word. These branches turn 高/中/低 into the
            // codes 3/2/1 that the intent popup also produces, and any other value, such as an
            // already numeric code, is kept unchanged.
            if (data.getIntention().equals("高")) {
                intent_state_id = "3";

            } else if (data.getIntention().equals("中")) {
                intent_state_id = "2";

            } else if (data.getIntention().equals("低")) {
                intent_state_id = "1";

            } else {
                intent_state_id = data.getIntention();
            }

            evParent.setText(data.getParentsnames());
            // Ownership arrives as a string and must hold a decimal integer, or Integer.parseInt
            // throws. 0 and 1 pick father and mother; anything else shows other.
            relation_id = Integer.parseInt(data.getOwnership());

            if (relation_id == 0) {
                tvRelation.setText("父亲");

            } else if (relation_id == 1) {
                tvRelation.setText("母亲");
            } else {
                tvRelation.setText("其他");
            }

            evClues.setText(data.getClues2());
            tvGroup.setText(data.getGroup2());
            group_id = data.getGroup_id();

            // Keeps the stored subject and course ids, so the form can be saved without reopening
            // those pickers. The course picker is then filtered by this subject_id.
            subject_id = data.getSubject_id();
            course_id = data.getCourse_id();
            tvKemu.setText(data.getSubject_name());
            tvKecheng.setText(data.getIntention_course());
        }

    }

    @OnClick({R.id.iv_left, R.id.tv_right, R.id.tv_source, R.id.tv_follow, R.id.tv_birthday, R.id.tv_sex, R.id.tv_intent_state, R.id.tv_group, R.id.tv_school, R.id.tv_relation, R.id.tv_kemu, R.id.tv_kecheng, R.id.bt_ok})
    public void onClick(View view) {
        // Each case closes the screen, submits, or opens a picker. Every picker first hides the
        // soft keyboard, always passing tvBirthday as the view.
        switch (view.getId()) {

            case R.id.iv_left:
                finish();
                break;

            case R.id.bt_ok:
                // Only name, gender label, phone, subject and course are required. Birthday,
                // parents and clues may be empty and are still sent.
                String name = evName.getText().toString();
                if (isNull(name)) {
                    ToastUtils.show("请输入姓名");
                    return;
                }

                // Gender is checked through the label text, not sex_id. sex_id defaults to 0 and
                // so cannot tell "not chosen" apart from the first option.
                String gender = tvSex.getText().toString();
                if (isNull(gender)) {
                    ToastUtils.show("请选择性别");
                    return;
                }

                String phone = evMobile.getText().toString();
                if (isNull(phone)) {
                    ToastUtils.show("请输入电话");
                    return;
                }

                String birth_time = tvBirthday.getText().toString();
                String parentsnames = evParent.getText().toString();
                String clues = evClues.getText().toString();

                // Subject and course are checked through their id fields, which stay null until a
                // picker callback or edit mode sets them.
                if (isNull(subject_id)) {
                    ToastUtils.show("请选择科目");
                    return;
                }

                if (isNull(course_id)) {
                    ToastUtils.show("请选择课程");
                    return;
                }

                if (id == 0) {

                    addCourse(name, birth_time, phone, parentsnames, clues);
                } else {
                    updateCourse(name, birth_time, phone, parentsnames, clues);
                }

                break;

            case R.id.tv_birthday:
                // 生日
                BaseUtil.hideInput(mContext, tvBirthday);

                // The picker hands back the view it was shown for, so the cast targets tvBirthday.
                // The flags keep only the year, month and day columns.
                new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        ((TextView) v).setText(BaseUtil.getTime(date));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).build().show(tvBirthday);
                break;

            case R.id.tv_sex:
                // 性别
                BaseUtil.hideInput(mContext, tvBirthday);

                // The two callbacks fix sex_id at 0 or 1 by button position and show the chosen
                // text as the label.
                Pop2Type pop01 = new Pop2Type(mContext) {
                    @Override
                    public void ok1(String data) {
                        sex_id = 0;
                        tvSex.setText(data);
                    }

                    @Override
                    public void ok2(String data) {
                        sex_id = 1;

                        tvSex.setText(data);
                    }
                };
                pop01.setData("男", "女");
                pop01.show();
                break;

            case R.id.tv_source:
                // 来源
                BaseUtil.hideInput(mContext, tvBirthday);

                PopSelectType pop = new PopSelectType(mContext) {
                    @Override
                    public void ok(String id, String data) {
                        // The picker's id arrives as a string and must parse as an integer to
                        // become source_id.
                        source_id = Integer.parseInt(id);
                        tvSource.setText(data);
                    }
                };
                pop.setAdapter(1);
                pop.show();
                break;

            case R.id.tv_school:
                // 学校
                BaseUtil.hideInput(mContext, tvBirthday);

                // The school picker only updates its label; no school id is stored or sent with
                // the request.
                PopSelectType pop0 = new PopSelectType(mContext) {
                    @Override
                    public void ok(String id, String data) {

                        tvSchool.setText(data);
                    }
                };
                pop0.setAdapter(0);
                pop0.show();
                break;

            case R.id.tv_follow:
                // 跟踪
                BaseUtil.hideInput(mContext, tvBirthday);

                Pop3Type pop1 = new Pop3Type(mContext) {
                    @Override
                    public void ok1(String data) {
                        // Codes 1, 2 and 4 follow the order of the three labels passed to setData
                        // below.
                        follow_id = 1;
                        tvFollow.setText(data);
                    }

                    @Override
                    public void ok2(String data) {
                        follow_id = 2;

                        tvFollow.setText(data);
                    }

                    @Override
                    public void ok3(String data) {
                        follow_id = 4;

                        tvFollow.setText(data);
                    }
                };
                pop1.setData("跟踪中", "即将成单", "不再跟踪");
                pop1.show();
                break;

            case R.id.tv_intent_state:
                // 意向程度 1低,2中,3高
                BaseUtil.hideInput(mContext, tvBirthday);

                Pop3Type pop3 = new Pop3Type(mContext) {
                    @Override
                    public void ok1(String data) {

                        // Codes 1/2/3 follow the order 低/中/高 given to setData, the same mapping
                        // initData applies to stored words.
                        intent_state_id = "1";
                        tvIntentState.setText(data);
                    }

                    @Override
                    public void ok2(String data) {
                        intent_state_id = "2";

                        tvIntentState.setText(data);
                    }

                    @Override
                    public void ok3(String data) {
                        intent_state_id = "3";

                        tvIntentState.setText(data);
                    }

                };
                pop3.setData("低", "中", "高");
                pop3.show();
                break;

            case R.id.tv_group:
                // 组
                BaseUtil.hideInput(mContext, tvBirthday);

                PopSelectType pop2 = new PopSelectType(mContext) {
                    @Override
                    public void ok(String id, String data) {
                        // The group id must parse as an integer, as with source_id.
                        group_id = Integer.parseInt(id);

                        tvGroup.setText(data);
                    }

                };
                pop2.setAdapter(2);
                pop2.show();
                break;

            case R.id.tv_relation:
                // 关系
                BaseUtil.hideInput(mContext, tvBirthday);

                Pop3Type pop7 = new Pop3Type(mContext) {
                    @Override
                    public void ok1(String data) {
                        // Relation codes 0/1/2 follow the order 父亲/母亲/其他 given to setData below,
                        // the same order initData uses to show a stored relation.
                        relation_id = 0;
                        tvRelation.setText(data);
                    }

                    @Override
                    public void ok2(String data) {
                        relation_id = 1;

                        tvRelation.setText(data);
                    }

                    @Override
                    public void ok3(String data) {
                        relation_id = 2;

                        tvRelation.setText(data);
                    }
                };
                pop7.setData("父亲", "母亲", "其他");
                pop7.show();
                break;

            case R.id.tv_kemu:
                // 科目
                BaseUtil.hideInput(mContext, tvBirthday);

                PopSelectType pop2s = new PopSelectType(mContext) {
                    @Override
                    public void ok(String id, String data) {
                        // Choosing a different subject clears the chosen courses, since the course
                        // list depends on the subject; reselecting the same subject keeps them.
                        // Example: subject "5" with courses "3,7", then subject "6" picked, resets
                        // course_id to null, so confirm asks for a course again.
                        if (!id.equals(subject_id)) {
                            course_id = null;
                            tvKecheng.setText("");
                        }
                        subject_id = id;

                        tvKemu.setText(data);
                    }
                };
                pop2s.setAdapter(17);
                pop2s.show();
                break;

            case R.id.tv_kecheng:
                // 课程

                if (isNull(subject_id)) {
                    // The course list is filtered by subject, so it cannot open before a subject
                    // is chosen.
                    ToastUtils.show("请选择科目");
                    return;
                }

                BaseUtil.hideInput(mContext, tvBirthday);

                PopSelectType pop2ss = new PopSelectType(mContext) {
                    @Override
                    public void ok(ArrayList<TypeMode.Type> data) {
                        // Builds parallel comma-separated id and name strings, using an empty id
                        // string to mark the first item. Example: items (3, "A") and (7, "B") give
                        // course_id "3,7" and label "A,B". An empty selection leaves both as empty
                        // strings.
                        String typeIds = "";
                        String typeNames = "";
                        for (TypeMode.Type item : data) {
                            if (BaseActivity.isNull(typeIds)) {
                                typeIds = item.getId();
                                typeNames = item.getCourse_name();
                            } else {
                                typeIds = typeIds + "," + item.getId();
                                typeNames = typeNames + "," + item.getCourse_name();
                            }
                        }

                        tvKecheng.setText(typeNames);
                        course_id = typeIds;
                    }
                };

                // setSingle(false) pairs with the list-taking ok override above, and setId passes
                // the chosen subject id to the course list.
                pop2ss.setSingle(false);
                pop2ss.setId(subject_id);// 科目ID
                pop2ss.setAdapter(18);
                pop2ss.show();
                break;
        }
    }

    /**
     * Posts a new record and returns silently if no user is loaded. Codes come from the fields set
     * by the pickers, and staff_id is the current user's id.
     */
    void addCourse(String name, String birthday, String phone, String parents, String clues) {

        if (user == null) {
            return;
        }
        String token = user.getToken();

        OKHttpUtils.newBuilder().url(BaseConfig.ADD_INTENTION)
                .post()
                .addParam("token", token)
                .addParam("name", name)
                .addParam("birth_time", birthday)
                .addParam("gender", sex_id)
                .addParam("phone", phone)
                .addParam("source_id", source_id)
                .addParam("tracking", follow_id)
                .addParam("intention", intent_state_id)
                .addParam("parentsnames", parents)
                .addParam("ownership", relation_id)
                .addParam("staff_id", user.getUser_info().getId())
                .addParam("group_id", group_id)
                .addParam("clues", clues)

                .addParam("subject_id", subject_id)
                .addParam("course_id", course_id)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel response) {
                        // Every reply clears the loading state before its content is examined.
                        hideLoading();
                        if (response.isSuccess()) {
                            log_e(response.toString());
                            showToast("添加成功");

                            // Listeners for REFRESH_INTENTION can reload their data. The activity
                            // then finishes 500 ms later through a Handler on the current thread's
                            // Looper.
                            EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_INTENTION));
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 500);
                        } else if (response.getMsg().contains("登录令牌")) {
                            // A failure message that mentions the login token is replaced by a
                            // plain login prompt; any other failure message is shown as received.
                            showToast("请登录");
                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(int code) {
                        // Shows the numeric code from the callback. The screen stays open, so the
                        // entered data remains for another attempt.
                        hideLoading();
                        showToast("onError:" + code);
                        log_e("onError:" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        // Transport failure, such as no connection: the user sees a generic
                        // network message and the exception goes to the log.
                        showError("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }

                });
    }

    /**
     * Sends the same fields as addCourse plus the record id, so the existing record is changed.
     * The reply is handled the same way; only the success text differs.
     */
    void updateCourse(String name, String birthday, String phone, String parents, String clues) {

        if (user == null) {
            return;
        }
        String token = user.getToken();

        OKHttpUtils.newBuilder().url(BaseConfig.UPDATE_INTENTION)
                .post()
                .addParam("token", token)
                .addParam("id", id)
                .addParam("name", name)
                .addParam("birth_time", birthday)
                .addParam("gender", sex_id)
                .addParam("phone", phone)
                .addParam("source_id", source_id)
                .addParam("tracking", follow_id)
                .addParam("intention", intent_state_id)

                .addParam("parentsnames", parents)
                .addParam("ownership", relation_id)
                .addParam("staff_id", user.getUser_info().getId())

                .addParam("group_id", group_id)
                .addParam("clues", clues)
                .addParam("subject_id", subject_id)
                .addParam("course_id", course_id)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel response) {
                        hideLoading();
                        if (response.isSuccess()) {
                            log_e(response.toString());
                            // As with adding, the refresh event goes out before the delayed
                            // finish, so listeners can reload while this screen closes.
                            showToast("保存成功");

                            EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_INTENTION));
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 500);
                        } else if (response.getMsg().contains("登录令牌")) {
                            showToast("请登录");
                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(int code) {
                        hideLoading();
                        showToast("onError:" + code);
                        log_e("onError:" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        showError("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }

                });
    }
}
