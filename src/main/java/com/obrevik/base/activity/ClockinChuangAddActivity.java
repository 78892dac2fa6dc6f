/*
 * Collects the settings for a new staged check-in from a form and submits them to the
 * DAKA_CHUANG_ADD endpoint. A single DakaAdd instance is the shared state. The switch, radio,
 * date-picker and course-popup listeners write into it as the user works, and the image-upload
 * callback stores the cover there. The OK handler validates the remaining fields, copies them in
 * and calls add(), which reads every value back out as request parameters. The cover must finish
 * uploading before submission can pass, and a successful submission broadcasts a refresh event
 * over EventBus and closes the screen.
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

public class ClockinChuangAddActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ev_title)
    EditText evTitle;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.rg_clockin)
    RadioGroup rgClockin;
    @BindView(R.id.rb_banji)
    RadioButton rbBanji;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.ev_dakafanben)
    EditText evDakafanben;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.ev_guanka)
    EditText evGuanka;
    @BindView(R.id.ev_guanka_max)
    EditText evGuankaMax;
    @BindView(R.id.lv_course)
    LinearLayout lvCourse;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_words)
    TextView tvWords;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.swith_tip)
    Switch swithTip;
    @BindView(R.id.swith_introduce)
    Switch swithIntroduce;
    @BindView(R.id.swith_score)
    Switch swithScore;
    @BindView(R.id.tv_jia)
    TextView tvJia;
    @BindView(R.id.tv_jian)
    TextView tvJian;
    @BindView(R.id.ev_tip)
    EditText evTip;
    @BindView(R.id.ev_introduce)
    EditText evIntroduce;
    @BindView(R.id.ev_score)
    EditText evScore;
    @BindView(R.id.lv_introduce)
    LinearLayout lvIntroduce;
    @BindView(R.id.lv_score)
    LinearLayout lvScore;

    /**
     * Holds the current picker selection. It is passed back to the picker as selectionData so a
     * reopened gallery shows the previous choice, and each result in onActivityResult replaces it.
     */
    private List<LocalMedia> selectImages = new ArrayList<>();
    /**
     * Holds the value returned by the last successful upload. It mirrors the cover stored in
     * dakaAdd and stays empty until an upload succeeds.
     */
    String heade_image = "";
    String start_date, end_date;
    /**
     * Accumulates every form value between initData and add(). It is created fresh in initData, so
     * values never carry over between launches of this screen.
     */
    DakaAdd dakaAdd;

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    /**
     * Creates the empty request model, sets the header text, and wires the listeners that keep
     * dakaAdd in step with the switches and the radio group.
     */
    @Override
    protected void initData() {
        dakaAdd = new DakaAdd();

        tvTitle.setText("创建闯关打卡");
        tvRight.setText("");

        // The three switches and the radio group write to dakaAdd only when their state changes.
        // Until the user toggles a control, remind, is_open, is_reward and part keep whatever
        // DakaAdd starts with.
        swithTip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // "1" means on and "2" means off for this flag, the same encoding the introduce
                // and score switches use.
                if (b) {
                    dakaAdd.setRemind("1");
                } else {
                    dakaAdd.setRemind("2");
                }
            }
        });

        swithIntroduce.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    dakaAdd.setIs_open("1");
                    // The introduction section is shown only while this switch is on, and the OK
                    // handler checks its text only in that state.
                    lvIntroduce.setVisibility(View.VISIBLE);
                } else {
                    dakaAdd.setIs_open("2");
                    lvIntroduce.setVisibility(View.GONE);
                }
            }
        });

        swithScore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    dakaAdd.setIs_reward("1");
                    lvScore.setVisibility(View.VISIBLE);
                } else {
                    dakaAdd.setIs_reward("2");
                    lvScore.setVisibility(View.GONE);
                }
            }
        });

        // Choosing rb_banji reveals the course row and sets part to "1". Choosing rb_all hides the
        // row and clears both the shown course names and the stored course_id, so an earlier
        // course selection is not sent with part "2".
        rgClockin.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_banji:
                        lvCourse.setVisibility(View.VISIBLE);
                        dakaAdd.setPart("1");
                        break;
                    case R.id.rb_all:
                        lvCourse.setVisibility(View.GONE);
                        tvCourse.setText("");
                        dakaAdd.setCourse_id("");
                        dakaAdd.setPart("2");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clockin_chuang_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields; until this runs every @BindView field is null.
        ButterKnife.bind(this);
    }

    /**
     * Formats only the calendar date, with month and day zero-padded, so any day in March gives a
     * month segment of 03. A new formatter is created on each call.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Single dispatcher for every view listed in the annotation. Each case either changes form
     * state or, for bt_ok, validates and submits.
     */
    @OnClick({R.id.iv_left, R.id.tv_start_date, R.id.tv_end_date, R.id.tv_jian, R.id.tv_jia, R.id.bt_ok, R.id.tv_course, R.id.iv_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_image:
                // Opens the gallery for exactly one image (minimum and maximum both 1), with
                // camera capture allowed and cropping off. The result arrives in onActivityResult
                // under request code 1.
                PictureSelector.create(mContext)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())//图片加载引擎
                        .maxSelectNum(1)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)
                        .isAndroidQTransform(true)
                        .selectionMode(1)//单选
                        .isPreviewImage(true)//是否预览
                        .isCamera(true)//是否显示拍照
                        .isZoomAnim(true)//是否显示图片加载动画
                        .isEnableCrop(false)//是否裁剪
                        .withAspectRatio(1, 1)
                        .freeStyleCropEnabled(false)
                        .circleDimmedLayer(true)//显示圆形头像
                        .isCompress(BaseUtil.isCompress())//是否压缩
                        .synOrAsy(true)
                        .glideOverride(160, 160)
                        .isOpenClickSound(true)     //是否开启 启用声音
                        .selectionData(selectImages)
                        .minimumCompressSize(100)
                        .forResult(1);
                // 结果回调onActivityResult code
                break;
            case R.id.tv_start_date:
                // Hides the soft keyboard so it does not cover the date picker.
                BaseUtil.hideInput(mContext, tvCourse);
                TimePickerBuilder pickerBuilder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The chosen date is kept in three places: this field, the visible label
                        // that the OK handler validates, and the model that add() sends.
                        start_date = getTime(date);
                        tvStartDate.setText(start_date);
                        dakaAdd.setStatime(start_date);
                    }
                });
                // The pickerview flags are in year, month, day, hour, minute, second order, so
                // only the date wheels are shown.
                pickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
                TimePickerView pickerView = pickerBuilder.build();
                pickerView.show(tvStartDate);
                break;
            case R.id.tv_end_date:
                BaseUtil.hideInput(mContext, tvCourse);
                TimePickerBuilder pickerBuilder2 = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        end_date = getTime(date);
                        tvEndDate.setText(end_date);
                        dakaAdd.setEndtime(end_date);
                    }
                });
                pickerBuilder2.setType(new boolean[]{true, true, true, false, false, false});
                TimePickerView pickerView2 = pickerBuilder2.build();
                pickerView2.show(tvEndDate);
                break;
            case R.id.tv_course:
                // The single-item ok overload is left empty. The popup is switched to multi-select
                // below and reports through the list overload instead.
                PopSelectType popSelectCourse = new PopSelectType(mContext) {
                    @Override
                    public void ok(TypeMode.Type type) {

                    }

                    @Override
                    public void ok(ArrayList<TypeMode.Type> types) {
                        //选择课程
                        String ids = "";
                        String names = "";
                        // Joins ids and names with commas in the order returned. For ids 3 and 7
                        // named A and B, the model gets "3,7" and the label shows "A,B". An empty
                        // list leaves both empty, which the OK handler then treats as no course
                        // chosen.
                        for (TypeMode.Type type : types) {
                            if (BaseActivity.isNull(ids)) {
                                ids = type.getId();
                                names = type.getName();
                            } else {
                                ids = ids + "," + type.getId();
                                names = names + "," + type.getName();
                            }
                        }
                        dakaAdd.setCourse_id(ids);
                        tvCourse.setText(names);
                    }
                };
                popSelectCourse.setSingle(false);
                popSelectCourse.setAdapter(11);
                popSelectCourse.show();
                break;
            case R.id.tv_jia:
                // Reads the counter from tvWords, so its text must always be a plain integer; any
                // other text makes parseInt throw.
                int jia = Integer.parseInt(tvWords.getText().toString());
                jia++;
                tvWords.setText(String.valueOf(jia));
                break;
            case R.id.tv_jian:
                int jian = Integer.parseInt(tvWords.getText().toString());
                // Keeps a lower bound of 1: from 2 the value drops to 1, and from 1 it stays at 1.
                if (jian >= 2) {
                    jian--;
                    tvWords.setText(String.valueOf(jian));
                }
                break;
            // Validation runs in screen order and stops at the first missing value with a toast.
            // Fields checked earlier may already have been copied into dakaAdd when a later check
            // fails; the next press overwrites them.
            case R.id.bt_ok:
                String title = evTitle.getText().toString();
                if (isNull(title)) {
                    ToastUtils.show("请输入标题");
                    return;
                } else {
                    dakaAdd.setTitle(title);
                }

                //开始/结束日期
                String startDate = tvStartDate.getText().toString();
                String endDate = tvEndDate.getText().toString();
                // The dates are validated from the labels, which the picker callbacks fill in
                // together with dakaAdd's statime and endtime.
                if (isNull(startDate)) {
                    ToastUtils.show("请设置开始日期");
                    return;
                }
                if (isNull(endDate)) {
                    ToastUtils.show("请设置结束日期");
                    return;
                }

                String astrictNum = evGuanka.getText().toString();
                // The level count and the daily unlock limit are only checked for being non-empty;
                // their text is stored as typed.
                if (isNull(astrictNum)) {
                    ToastUtils.show("请输入关卡数");
                    return;
                } else {
                    dakaAdd.setNum(astrictNum);
                }

                String astrict = evGuankaMax.getText().toString();
                if (isNull(astrict)) {
                    ToastUtils.show("请输入每天最多解锁数");
                    return;
                } else {
                    dakaAdd.setAstrict(astrict);
                }

                // For a class-scoped check-in the course label is what gets validated, since the
                // popup sets it together with course_id.
                if (rbBanji.isChecked()) {
                    if (isNull(tvCourse.getText().toString())) {
                        ToastUtils.show("请选择课程");
                        return;
                    }
                } else if (rbAll.isChecked()) {
                    dakaAdd.setCourse_id("");
                }

                // The introduction and the reward are required only when their switch is on. When
                // the switch is off they are sent as empty strings.
                if (swithIntroduce.isChecked()) {
                    String introduce = evIntroduce.getText().toString();
                    if (isNull(introduce)) {
                        ToastUtils.show("请输入打卡介绍");
                        return;
                    } else {
                        dakaAdd.setIntroduce(introduce);
                    }
                } else {
                    dakaAdd.setIntroduce("");
                }


                if (swithScore.isChecked()) {
                    String score = evScore.getText().toString();
                    if (isNull(score)) {
                        ToastUtils.show("请输入奖励积分");
                        return;
                    } else {
                        dakaAdd.setIntegral(score);
                    }
                } else {
                    dakaAdd.setIntegral("");
                }

                // The template, tips and word count are optional and are copied as they are, even
                // when empty.
                String dakafanben = evDakafanben.getText().toString();
                String tip = evTip.getText().toString();
                dakaAdd.setTemplate(dakafanben);
                dakaAdd.setTips(tip);
                String wordsNum = tvWords.getText().toString();
                dakaAdd.setWriting(wordsNum);

                // Only a successful upload ever sets the cover, so this check fails until the
                // image upload has completed.
                if (isNull(dakaAdd.getCover())) {
                    ToastUtils.show("请上传封面");
                    return;
                }

                add();

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, so cancelled or failed picker results are ignored.
        if (resultCode != -1)
            return;
        if (requestCode == 1) {
            // 图片选择结果回调
            selectImages = PictureSelector.obtainMultipleResult(data);
            String pathPicture;
            // Below API 29 the path of the compressed copy is used. From API 29 on, the sandbox
            // copy produced by isAndroidQTransform is used.
            if (Build.VERSION.SDK_INT < 29) {
                pathPicture = selectImages.get(0).getCompressPath();
            } else {
                pathPicture = selectImages.get(0).getAndroidQToPath();
            }
            // Previews the local file at once, before the upload confirms, with the app's default
            // image as a placeholder.
            ImageLoader.getInstance().displayImage("file://" + pathPicture, ivImage, BaseApplication.getInstance().getOptions(R.mipmap.img_default));

            // Each uploadFile callback closes the dialog opened here.
            showLoadingDialog("正在上传图片");
            File fileImage = new File(pathPicture);
            uploadFile(fileImage);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends the file as a multipart form part named "file". On success the returned data becomes
     * the cover; on any failure the previous cover value stays in place.
     */
    void uploadFile(File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image"), file));
        RequestBody requestBody = builder.build();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.FILE_UPLOAD)
                .postFile()
                .requestBody(requestBody).build().enqueue(new OKHttpCallBack<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> result) {
                log_e("FileResult:" + result.toString());
                hideLoading();
                // A response that is not successful shows the server message and leaves the cover
                // unchanged.
                if (result.isSuccess()) {
                    heade_image = result.getData();
                    dakaAdd.setCover(heade_image);
                } else {
                    showToast(result.getMsg());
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

    /**
     * Posts every model field as a form parameter, with part sent under the key type1. When no
     * user is logged in it returns without showing any message.
     */
    void add() {
        if (user == null)
            return;

        String token = user.getToken();
        // Each of the three callbacks below closes this loading indicator.
        showLoading();
        OKHttpUtils.newBuilder().url(BaseConfig.DAKA_CHUANG_ADD).post()
                .addParam("token", token)
                .addParam("title", dakaAdd.getTitle())
                .addParam("statime", dakaAdd.getStatime())
                .addParam("endtime", dakaAdd.getEndtime())
                .addParam("astrict", dakaAdd.getAstrict())
                .addParam("num", dakaAdd.getNum())
                .addParam("type1", dakaAdd.getPart())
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
                .build().enqueue(new OKHttpCallBack<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result) {
                hideLoading();
                if (result.isSuccess()) {
                    log_e(result.toString());
                    // Tells EventBus subscribers to reload their check-in lists before this screen
                    // closes.
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_DAKA));
                    showToast("发布成功");
                    // Closes the screen 200 ms after the success toast rather than immediately.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 200);
                } else if (result.getMsg().contains("登录令牌")) {
                    showToast("请登录");
                } else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onError(int code) {
                hideLoading();
                // The HTTP error code is shown and logged as it is, without a friendlier message.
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
