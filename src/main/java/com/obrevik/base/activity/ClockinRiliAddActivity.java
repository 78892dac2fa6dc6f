/*
 * Collects the settings for a new calendar check-in task into one DakaAdd object and posts them to
 * the server. Setup wires the switches, radio group and calendar listeners. Each control writes
 * its value into DakaAdd as the user edits it, and the date pickers and course popup do the same.
 * Picking a cover image starts an upload, and the server's reply becomes the cover value. The OK
 * button checks the form, joins the selected calendar days into a rest-day list, and calls add().
 * add() sends every field, posts a refresh event and closes the screen. OK is refused until a
 * cover upload has succeeded, so that upload has to come first.
 */
package com.obrevik.base.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.BaseUtil;
import com.obrevik.base.EventBusConfig;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.DakaAdd;
import com.obrevik.base.model.TypeMode;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.utils.GlideEngine;
import com.obrevik.base.view.PopSelectType;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Listens to the calendar view for multi-select, single-select and month changes. Only the
 * multi-selected days reach the request, as rest days.
 */
public class ClockinRiliAddActivity extends BaseActivity implements CalendarView.OnCalendarMultiSelectListener,
        CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ev_title)
    EditText evTitle;
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_relax)
    TextView tvRelax;
    @BindView(R.id.tv_pre_month)
    TextView tvPreMonth;
    @BindView(R.id.tv_next_month)
    TextView tvNextMonth;
    @BindView(R.id.tv_cur_month)
    TextView tvCurMonth;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.lv_rili)
    LinearLayout lvRili;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_banji)
    RadioButton rbBanji;
    @BindView(R.id.rg_clockin)
    RadioGroup rgClockin;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.rv_list2)
    RecyclerView rvList2;
    @BindView(R.id.swith_tip)
    Switch swithTip;
    @BindView(R.id.ev_tip)
    EditText evTip;
    @BindView(R.id.tv_jian)
    TextView tvJian;
    @BindView(R.id.tv_words)
    TextView tvWords;
    @BindView(R.id.tv_jia)
    TextView tvJia;
    @BindView(R.id.ev_dakafanben)
    EditText evDakafanben;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.swith_introduce)
    Switch swithIntroduce;
    @BindView(R.id.ev_introduce)
    EditText evIntroduce;
    @BindView(R.id.swith_score)
    Switch swithScore;
    @BindView(R.id.lv_introduce)
    LinearLayout lvIntroduce;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.ev_score)
    EditText evScore;
    @BindView(R.id.lv_score)
    LinearLayout lvScore;
    @BindView(R.id.lv_course)
    LinearLayout lvCourse;
    /**
     * Holds the last picker result. It is passed back as selectionData so the picker reopens with
     * that choice marked, and it is replaced after each successful pick.
     */
    private List<LocalMedia> selectImages = new ArrayList<>();
    /**
     * Holds the cover value from the most recent successful upload. dakaAdd gets the same value
     * through setCover.
     */
    String heade_image = "";
    /**
     * The date picker callbacks write these fields. The OK handler declares locals with the same
     * names, so it never reads these fields.
     */
    String start_date, end_date;

    /**
     * Holds every field of the request. Listeners and picker callbacks fill it as the user edits,
     * and add() reads it when posting. Any field that no control has touched keeps the value
     * DakaAdd starts with.
     */
    DakaAdd dakaAdd;

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected void initData() {
        // Each screen gets a fresh request object, created before any listener below can write to
        // it.
        dakaAdd = new DakaAdd();
        // Keeps the calendar in month view, so days are always chosen from a full month grid.
        calendarLayout.setModeOnlyMonthView();
        calendarView.setOnCalendarMultiSelectListener(this);
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(this);
        tvTitle.setText("创建日历打卡");
        tvRight.setText("");

        // Zero-pads the month in the header, so month 3 shows as -03 and month 11 as -11.
        // onMonthChange repeats the same rule.
        if (calendarView.getCurMonth() < 10) {
            tvCurMonth.setText(calendarView.getCurYear() + "-0" + calendarView.getCurMonth());
        } else {
            tvCurMonth.setText(calendarView.getCurYear() + "-" + calendarView.getCurMonth());
        }

        //提醒开关
        swithTip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    dakaAdd.setRemind("1");
                } else {
                    dakaAdd.setRemind("2");
                }
            }
        });

        //打卡介绍开关
        swithIntroduce.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    dakaAdd.setIs_open("1");
                    lvIntroduce.setVisibility(View.VISIBLE);
                } else {
                    dakaAdd.setIs_open("2");
                    lvIntroduce.setVisibility(View.GONE);
                }
            }
        });

        //积分开关
        swithScore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    dakaAdd.setIs_reward("1");
                    lvScore.setVisibility(View.VISIBLE);
                } else {
                    dakaAdd.setIs_reward("2");
                    lvScore.setVisibility(View.GONE);
                }
            }
        });

        //班级&课程单选
        rgClockin.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_all:
                        lvCourse.setVisibility(View.GONE);
                        tvCourse.setText("");
                        dakaAdd.setCourse_id("");
                        dakaAdd.setPart("2");
                        break;
                    case R.id.rb_banji:
                        lvCourse.setVisibility(View.VISIBLE);
                        dakaAdd.setPart("1");
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clockin_rili_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up the annotated ids in the activity's content view, so it has to follow
        // super.onCreate.
        ButterKnife.bind(this);
    }

    /**
     * Formats a picked date as yyyy-MM-dd, the same shape getDate builds for rest days. The result
     * is sent as statime or endtime.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onMultiSelectOutOfSize(Calendar calendar, int maxSize) {

    }

    @Override
    public void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize) {
        log_e("onCalendarMultiSelect:" + calendar.toString());
        // The counter reads the calendar's current multi-select list, the same list that is later
        // joined into resttime, so the shown count matches what is sent.
        tvRelax.setText("已选" + calendarView.getMultiSelectCalendars().size() + "天");
    }

    @Override
    public void onCalendarMultiSelectOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // A single tap is only logged and does not change the request.
        log_e("onCalendarSelect:" + calendar.toString());
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onMonthChange(int year, int month) {
        log_e("onMonthChange: " + year + "-" + month);
        if (month < 10) {
            tvCurMonth.setText(year + "-0" + month);
        } else {
            tvCurMonth.setText(year + "-" + month);
        }
    }

    @OnClick({R.id.iv_left, R.id.tv_right, R.id.tv_start_date, R.id.tv_end_date, R.id.tv_relax, R.id.tv_pre_month,
            R.id.tv_next_month, R.id.tv_course, R.id.iv_image, R.id.tv_jian, R.id.tv_jia, R.id.bt_ok
    })
    public void onClick(View v) {
        // One handler serves every clickable view and branches on the view id.
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;

            // Validation stops at the first failure with a toast and sends nothing. The order is
            // title, start date, end date, course when the class option is on, introduction and
            // score when their switches are on, and last the uploaded cover.
            case R.id.bt_ok: {
                String title = evTitle.getText().toString();
                if (isNull(title)) {
                    ToastUtils.show("请输入标题");
                    return;
                }
                // The title is stored before the later checks, so a failed check still leaves it
                // on dakaAdd. The next press overwrites it.
                dakaAdd.setTitle(title);

                // These locals hide the fields of the same name. The dates sent come from dakaAdd,
                // set by the picker callbacks; the labels here only decide whether a date was
                // picked.
                String start_date = tvStartDate.getText().toString();
                String end_date = tvEndDate.getText().toString();

                if (isNull(start_date)) {
                    ToastUtils.show("请设置开始日期");
                    return;
                }
                if (isNull(end_date)) {
                    ToastUtils.show("请设置结束日期");
                    return;
                }

                String resttime = "";
                // Joins the selected days with commas, so days 5 and 12 of month 3 give -03-05 and
                // -03-12 after their years, comma-separated. With no days selected, resttime is an
                // empty string.
                for (Calendar calendar : calendarView.getMultiSelectCalendars()) {
                    if (isNull(resttime)) {
                        resttime = getDate(calendar);
                    } else {
                        resttime = resttime + "," + getDate(calendar);
                    }
                }
                dakaAdd.setResttime(resttime);

                // Only the course label is checked here. The course id itself was stored by the
                // course popup.
                if (rbBanji.isChecked()) {
                    if (isNull(tvCourse.getText().toString())) {
                        ToastUtils.show("请选择课程");
                        return;
                    }
                }
                // The all option never sends a course id, even if one was set earlier.
                if (rbAll.isChecked()) {
                    dakaAdd.setCourse_id("");
                }

                // When this option is off, an empty string is sent, so text typed before turning
                // it off does not go out.
                if (swithIntroduce.isChecked()) {
                    String introduce = evIntroduce.getText().toString();
                    if (isNull(introduce)) {
                        ToastUtils.show("请输入打卡介绍");
                        return;
                    }
                    dakaAdd.setIntroduce(introduce);
                } else {
                    dakaAdd.setIntroduce("");
                }
                // Same rule for the reward points: they are required while the switch is on and
                // sent as an empty string otherwise.
                if (swithScore.isChecked()) {
                    String score = evScore.getText().toString();
                    if (isNull(score)) {
                        ToastUtils.show("请输入奖励积分");
                        return;
                    }
                    dakaAdd.setIntegral(score);
                } else {
                    dakaAdd.setIntegral("");
                }


                // Tips and template are optional and are sent exactly as typed, empty text
                // included.
                String dakaotip = evTip.getText().toString();
                String dakafanben = evDakafanben.getText().toString();
                dakaAdd.setTemplate(dakafanben);
                dakaAdd.setTips(dakaotip);

                // The number shown by the plus and minus counter is sent as writing.
                String words = tvWords.getText().toString();
                dakaAdd.setWriting(words);

                // The cover is set only when an upload succeeds. OK is therefore refused until
                // that upload's response has arrived.
                if (isNull(dakaAdd.getCover())) {
                    ToastUtils.show("请上传封面");
                    return;
                }
                add();
                break;
            }


            case R.id.iv_image:
                // Opens the picker for exactly one image, with the camera allowed and cropping
                // off. The result comes back to onActivityResult under request code 1.
                PictureSelector.create(mContext)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .isAndroidQTransform(true)
                        .selectionMode(1)
                        .isPreviewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .isEnableCrop(false)
                        .withAspectRatio(1, 1)
                        .freeStyleCropEnabled(false)
                        .circleDimmedLayer(true)
                        .isCompress(BaseUtil.isCompress())
                        .synOrAsy(true)
                        .glideOverride(160, 160)
                        .isOpenClickSound(true)
                        .selectionData(selectImages)
                        .minimumCompressSize(100)
                        .forResult(1);
                break;

            case R.id.tv_start_date:
                // Hides the keyboard before the picker appears. The picker shows year, month and
                // day only, and a pick updates the field, the label and dakaAdd.statime together.
                BaseUtil.hideInput(mContext, tvCourse);
                //时间选择器
                TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        start_date = getTime(date);
                        tvStartDate.setText(start_date);
                        dakaAdd.setStatime(start_date);
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .build();
                pvTime.show(tvStartDate);
                break;
            case R.id.tv_end_date:
                // Works the same way for the end date, updating dakaAdd.endtime. The two dates are
                // picked independently of each other.
                BaseUtil.hideInput(mContext, tvCourse);
                //时间选择器
                TimePickerView pvTime1 = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        end_date = getTime(date);
                        tvEndDate.setText(end_date);
                        dakaAdd.setEndtime(end_date);
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .build();
                pvTime1.show(tvEndDate);
                break;
            case R.id.tv_relax:
                // Shows or hides the calendar panel where rest days are chosen. The selected days
                // survive while the panel is hidden.
                if (lvRili.getVisibility() == View.VISIBLE) {
                    lvRili.setVisibility(View.GONE);
                } else {
                    lvRili.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_course:
                // Only the list callback stores anything. It joins ids and names with commas in
                // matching order, so picks with ids 3 and 7 give 3,7, and the same pass builds the
                // label.
                final PopSelectType popSelectType = new PopSelectType(mContext) {
                    @Override
                    public void ok(TypeMode.Type type) {
                    }

                    @Override
                    public void ok(ArrayList<TypeMode.Type> list) {
                        String id = "";
                        String name = "";
                        for (TypeMode.Type type : list) {
                            if (isNull(id)) {
                                id = type.getId();
                                name = type.getName();
                            } else {
                                id = id + "," + type.getId();
                                name = name + "," + type.getName();
                            }
                        }
                        // A new pick replaces the earlier course id and label instead of adding to
                        // them.
                        dakaAdd.setCourse_id(id);
                        tvCourse.setText(name);
                    }
                };
                popSelectType.setSingle(false);
                popSelectType.setAdapter(11);
                popSelectType.show();
                break;

            case R.id.tv_pre_month:
                // Moving the month fires onMonthChange, which refreshes the header.
                calendarView.scrollToPre();
                break;
            case R.id.tv_next_month:
                calendarView.scrollToNext(true);
                break;

            case R.id.tv_jian:
                // Decreases the counter but never below 1: a value of 2 becomes 1, and a value of
                // 1 stays 1.
                int num = Integer.parseInt(tvWords.getText().toString());
                if (num >= 2) {
                    tvWords.setText(String.valueOf(num - 1));
                }
                break;

            case R.id.tv_jia:
                // Increases the counter by one, with no upper limit in this handler.
                int num1 = Integer.parseInt(tvWords.getText().toString());
                tvWords.setText(String.valueOf(num1 + 1));
                break;
        }
    }

    /**
     * Builds yyyy-MM-dd from the calendar fields with zero-padding, so month 3 and day 9 give
     * -03-09 after the year. This matches the shape getTime produces.
     */
    String getDate(Calendar calendar) {
        String month = calendar.getMonth() < 10 ? "0" + calendar.getMonth() : calendar.getMonth() + "";
        String day = calendar.getDay() < 10 ? "0" + calendar.getDay() : calendar.getDay() + "";
        return calendar.getYear() + "-" + month + "-" + day;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker returns a non-OK result and is ignored. This early return also skips
        // the call to super.onActivityResult.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            selectImages = PictureSelector.obtainMultipleResult(data);
            String path = "";
            // Below API 29 the compressed file path is used. On API 29 and later the picker's
            // copied path is used instead, which isAndroidQTransform asked for.
            if (Build.VERSION.SDK_INT < 29) {
                path = selectImages.get(0).getCompressPath();
            } else {
                path = selectImages.get(0).getAndroidQToPath();
            }
            // Shows the local preview at once. The loading dialog stays until one of the upload
            // callbacks hides it.
            ImageLoader.getInstance().displayImage("file://" + path, ivImage, BaseApplication.getInstance().getOptions(R.mipmap.img_default));
            showLoadingDialog("正在上传图片");
            uploadFile(new File(path));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    void uploadFile(File file) {
        // Sends the file as the multipart field named file. On success the returned data string
        // becomes the cover; on any failure the cover keeps its previous value, so an earlier
        // upload still counts.
        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image"), file))
                .build();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.FILE_UPLOAD)
                .postFile()
                .requestBody(multipartBody)
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> model) {
                log_e("FileResult:" + model.toString());
                hideLoading();
                if (model.isSuccess()) {
                    heade_image = model.getData();
                    dakaAdd.setCover(heade_image);
                } else {
                    showToast(model.getMsg());
                }
            }

            @Override
            public void onError(int code) {
                hideLoading();
                showError("上传失败(" + code + ")");
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideLoading();
                showError("网络连接失败");
            }
        });
    }

    void add() {
        // Without a logged-in user, nothing is sent and no loading dialog appears.
        if (user == null) {
            return;
        }
        String token = user.getToken();
        showLoading();
        // Every DakaAdd field goes out as a form parameter, together with the user's token.
        OKHttpUtils.newBuilder()
                .url(BaseConfig.DAKA_ADD)
                .post()
                .addParam("token", token)
                .addParam("title", dakaAdd.getTitle())
                .addParam("statime", dakaAdd.getStatime())
                .addParam("endtime", dakaAdd.getEndtime())
                .addParam("resttime", dakaAdd.getResttime())
                .addParam("part", dakaAdd.getPart())
                .addParam("course_id", dakaAdd.getCourse_id())
                .addParam("remind", dakaAdd.getRemind())
                .addParam("tips", dakaAdd.getTips())
                .addParam("writing", dakaAdd.getWriting())
                .addParam("template", dakaAdd.getTemplate())
                .addParam("is_open", dakaAdd.getIs_open())
                .addParam("introduce", dakaAdd.getIntroduce())
                .addParam("cover", dakaAdd.getCover())
                .addParam("is_reward", dakaAdd.getIs_reward())
                .addParam("integral", dakaAdd.getIntegral())
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                hideLoading();
                if (model.isSuccess()) {
                    log_e(model.toString());
                    // Posts the REFRESH_DAKA event so listening screens can reload, shows the
                    // success toast, and closes the screen after a 200 ms delay.
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_DAKA));
                    showToast("发布成功");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 200);
                } else {
                    // Messages that contain the token phrase are replaced with a login prompt. Any
                    // other message is shown as it is.
                    if (model.getMsg().contains("登录令牌")) {
                        showToast("请登录");
                    } else {
                        showToast(model.getMsg());
                    }
                }
            }

            @Override
            public void onError(int code) {
                hideLoading();
                // Shows the raw error code and also logs it. The screen stays open, so the user
                // can press OK again.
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
