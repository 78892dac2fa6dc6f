/*
 * Form screen for adding a student. The layout is bound in onCreate, and the pickers for sex,
 * relation and source each write both the shown text and the id sent to the server. The birthday
 * picker writes a yyyy-MM-dd date straight into its TextView. Pressing bt_ok checks that name, sex
 * and phone are not blank, then addStudent posts all fields with the user's token and staff id to
 * STUDENT_ADD. Success shows a toast and closes the screen shortly after; a token error in the
 * reply sends the user to login.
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
import com.hjq.toast.ToastUtils;
import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.BaseUtil;
import com.obrevik.base.R;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.view.Pop2Type;
import com.obrevik.base.view.Pop3Type;
import com.obrevik.base.view.PopSelectType;

import java.io.IOException;
import java.util.Date;

import okhttp3.Call;

/**
 * 添加学员
 */
public class AddStudentActivity extends BaseActivity {
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ev_name)
    EditText evName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ev_mobile)
    EditText evMobile;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.ev_parent)
    EditText evParent;
    @BindView(R.id.tv_relation)
    TextView tvRelation;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.bt_ok)
    Button btOk;

    /**
     * Indexes of the picked option: sex 0 and 1 follow setData("男", "女"), and relation 0 to 2
     * follow "父亲", "母亲", "其他". Both defaults equal the first option, so relation is sent as 0 even
     * if never picked.
     */
    int sex_id = 0;
    int relation_id = 0;
    /**
     * Id handed back by the source popup. It stays "" and is sent as "" when no source was picked.
     */
    String source_id = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_add;
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come after super.onCreate, which sets the layout, and before initData, which
        // BaseActivity runs in onPostCreate and which uses tvTitle.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("添加学员");
    }

    @OnClick({R.id.iv_left, R.id.tv_sex, R.id.tv_birthday, R.id.tv_relation, R.id.tv_source, R.id.bt_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_sex:
                // Hiding the keyboard before each picker keeps it from covering the popup.
                BaseUtil.hideInput(mContext, tvSex);
                Pop2Type popSex = new Pop2Type(mContext) {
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
                // Label order decides the id: ok1 gets the first label and sets sex_id 0, and ok2
                // gets the second and sets 1.
                popSex.setData("男", "女");
                popSex.show();
                break;
            case R.id.tv_birthday:
                BaseUtil.hideInput(mContext, tvBirthday);
                // The picker is shown with tvBirthday as its view, which comes back as v in
                // onTimeSelect and receives the date. The type array enables year, month and day,
                // and hides hour, minute and second.
                new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        ((TextView) v).setText(BaseUtil.getTime(date));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).build().show(tvBirthday);
                break;
            case R.id.tv_relation:
                BaseUtil.hideInput(mContext, tvRelation);
                Pop3Type popRelation = new Pop3Type(mContext) {
                    @Override
                    public void ok1(String data) {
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
                popRelation.setData("父亲", "母亲", "其他");
                popRelation.show();
                break;
            case R.id.tv_source:
                BaseUtil.hideInput(mContext, tvSource);
                // The chosen entry comes back through ok as an id string plus its label.
                PopSelectType popSource = new PopSelectType(mContext) {
                    @Override
                    public void ok(String id, String data) {
                        source_id = id;
                        tvSource.setText(data);
                    }
                };
                popSource.setAdapter(13);
                popSource.show();
                break;
            case R.id.bt_ok:
                // Only name, sex and phone are required; parent name, birthday, relation and
                // source may stay blank or at their defaults. isNull treats whitespace-only text
                // as empty, so "  " is rejected.
                String name = evName.getText().toString();
                if (isNull(name)) {
                    ToastUtils.show("请输入姓名");
                    return;
                }
                if (isNull(tvSex.getText().toString())) {
                    ToastUtils.show("请选择性别");
                    return;
                }
                String phone = evMobile.getText().toString();
                if (isNull(phone)) {
                    ToastUtils.show("请输入电话");
                    return;
                }
                addStudent(name, phone);
                break;
        }
    }

    void addStudent(String name, String phone) {
        // With no logged-in user, nothing is sent and no message is shown.
        if (user == null) {
            return;
        }
        showLoading();
        // Each callback below hides the loading dialog first, whatever the outcome.
        OKHttpUtils.newBuilder().url(BaseConfig.STUDENT_ADD).post()
                .addParam("token", user.getToken())
                .addParam("name", name)
                .addParam("gender", sex_id)
                .addParam("phone", phone)
                .addParam("birth_time", tvBirthday.getText().toString())
                .addParam("parentsnames", evParent.getText().toString())
                .addParam("ownership", relation_id)
                .addParam("source_id", source_id)
                .addParam("staff_id", user.getUser_info().getId())
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel response) {
                        hideLoading();
                        if (response.isSuccess()) {
                            showToast("添加成功");
                            // The screen closes 500 ms after the success toast rather than at
                            // once.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 500);
                        } else if (response.getMsg().contains("登录令牌")) {
                            // A reply message containing "登录令牌" is treated as an expired login:
                            // showToast("请登录") opens LoginActivity and closes the open screens.
                            showToast("请登录");
                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(int code) {
                        hideLoading();
                        // The code is shown and logged as is; for example, code 500 gives
                        // "onError:500".
                        showToast("onError:" + code);
                        log_e("onError:" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        // Connection failures show a fixed message and log the exception text.
                        showError("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }
                });
    }
}
