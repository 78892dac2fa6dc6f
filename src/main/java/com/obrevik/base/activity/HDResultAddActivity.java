/*
 * Collects a score-release form (class, course type, course, students, per-student scores, title,
 * total score, exam date, and optional images and videos) and posts it to the server. Picker
 * pop-ups fill shared fields such as team_id, course_id, student_id and chengjis, and picking an
 * upstream value clears the values that depend on it. On submit, the chosen media are copied into
 * upload queues and uploaded one file per request, each success appending the returned value to
 * picture or video before the next upload starts. When both queues are empty, addgt posts the
 * whole form, broadcasts a refresh event and closes the screen.
 */
package com.obrevik.base.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.obrevik.base.adapter.GridImageBigAdapter;
import com.obrevik.base.adapter.GridVideoBigAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.Chengji;
import com.obrevik.base.model.TypeMode;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.utils.FullyGridLayoutManager;
import com.obrevik.base.utils.GlideEngine;
import com.obrevik.base.view.PopSelectType;
import com.google.gson.GsonBuilder;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class HDResultAddActivity extends BaseActivity {
    @BindView(R.id.ev_total_result)
    EditText evTotalResult;
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_student)
    TextView tvStudent;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.ev_title)
    EditText evTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * id comes from the launching intent. team_id starts as "" so the student picker refuses to
     * open before a class is chosen. course_type stays null until a type is picked, which the
     * course picker requires.
     */
    String id, course_id, student_id, team_id = "", course_name, course_type;
    String team_name = "", team_state = "";

    String keyword = "";
    @BindView(R.id.tv_right)
    TextView tvRight;
    private GridImageBigAdapter adapter;
    /**
     * selectImages is what the grid shows and what the picker preselects. onActivityResult
     * replaces it with a new list object. upImages is a separate upload queue that is consumed
     * from its head, so uploading never changes the grid.
     */
    private List<LocalMedia> selectImages = new ArrayList<>();
    private List<LocalMedia> upImages = new ArrayList<>();
    /**
     * The same cap feeds the picker's maximum selection and the adapter's grid limit.
     */
    int maxImage = 9;

    private GridVideoBigAdapter adapterVideo;
    private List<LocalMedia> selectVideos = new ArrayList<>();
    /**
     * Upload queue for videos, consumed from the head after all images are done.
     */
    private List<LocalMedia> upVideo = new ArrayList<>();
    int maxVideo = 3;


    //上传
    String picture = "", video = "", title, date, total_result;

    /**
     * Opens the gallery for images only, with request code 1. The current selectImages is passed
     * in as the preselection, so the result returned to onActivityResult is the complete new
     * selection rather than an addition. Compression is enabled only when BaseUtil.isCompress()
     * says so, and before API 29 the upload reads getCompressPath.
     */
    private GridImageBigAdapter.onAddPicClickListener onAddPicClickListener = new GridImageBigAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //进入相册
            PictureSelector.create(mContext)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .maxSelectNum(maxImage)// 最大图片选择数量,int
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数,int
                    .isAndroidQTransform(true)
                    .selectionMode(PictureConfig.MULTIPLE)// PictureConfig.MULTIPLE 多选 or PictureConfig.SINGLE 单选
                    .isPreviewImage(true)// 是否可预览图片,true or false
                    .isCamera(true)// 是否显示拍照按钮,true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .isEnableCrop(false)// 是否裁剪
                    .isCompress(BaseUtil.isCompress())// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .isOpenClickSound(true)// 是否开启点击声音
                    .selectionData(selectImages)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(1);//结果回调onActivityResult code
        }
    };

    /**
     * Opens the gallery for videos only, with request code 2, using the custom camera page. Both
     * caps are maxVideo, and the current selectVideos list is preselected so the result replaces
     * it.
     */
    private GridVideoBigAdapter.onAddPicClickListener onAddVideoClickListener = new GridVideoBigAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //进入相册
            PictureSelector.create(mContext)
                    .openGallery(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .maxSelectNum(maxVideo)// 最大图片选择数量,int
                    .maxVideoSelectNum(maxVideo)// 最大视频选择数量,int
                    .isUseCustomCamera(true)//是否使用自定义拍照、拍视频页面
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数,int
                    .isAndroidQTransform(true)
                    .selectionMode(PictureConfig.MULTIPLE)// PictureConfig.MULTIPLE 多选 or PictureConfig.SINGLE 单选
                    .isPreviewImage(true)// 是否可预览图片,true or false
                    .isCamera(true)// 是否显示拍照按钮,true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .isEnableCrop(false)// 是否裁剪
                    .isCompress(BaseUtil.isCompress())// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .isOpenClickSound(true)// 是否开启点击声音
                    .selectionData(selectVideos)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(2);//结果回调onActivityResult code
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hd_result_add;
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    /**
     * Sets up the screen. It reads the logged-in user and the record id, then wires two
     * three-column grids, one for images and one for videos, each with an add button and
     * tap-to-preview.
     */
    @Override
    protected void initData() {
        user = BaseApplication.getInstance().getUser_2();
        id = getIntent().getStringExtra("id");
        // A missing id or "0" is normalised to "0". Both branches set the same title.
        if (isNull(id) || id.equals("0")) {
            id = "0";
            tvTitle.setText("发布成绩");
        } else {
            tvTitle.setText("发布成绩");
        }

        // The adapter receives the list object itself. Because onActivityResult swaps in a new
        // list, it must call setList again before notifying.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        rvImage.setLayoutManager(manager);
        adapter = new GridImageBigAdapter(mContext, onAddPicClickListener) {
            @Override
            public void removeImg(int position) {

            }
        };
        adapter.setList(selectImages);
        adapter.setSelectMax(maxImage);
        rvImage.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageBigAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards against a tap arriving while the list is empty, so get(position) never
                // runs on an empty list.
                if (selectImages.size() > 0) {
                    LocalMedia media = selectImages.get(position);
                    String pictureType = media.getMimeType();
                    // The library's media-kind code picks the preview: the gallery preview for
                    // images, the video player, or the audio player, as the case comments mark.
                    int mediaType = PictureMimeType.getMimeType(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(mContext).themeStyle(R.style.picture_default_style).imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectImages);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(mContext).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(mContext).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });

        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        rvVideo.setLayoutManager(manager1);
        // Same grid setup as the image grid, but bound to selectVideos and capped at maxVideo.
        adapterVideo = new GridVideoBigAdapter(mContext, onAddVideoClickListener) {
            @Override
            public void removeImg(int position) {

            }
        };
        adapterVideo.setList(selectVideos);
        adapterVideo.setSelectMax(maxVideo);
        rvVideo.setAdapter(adapterVideo);
        adapterVideo.setOnItemClickListener(new GridVideoBigAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectVideos.size() > 0) {
                    LocalMedia media = selectVideos.get(position);
                    String pictureType = media.getMimeType();
                    int mediaType = PictureMimeType.getMimeType(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(mContext).themeStyle(R.style.picture_default_style).imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectImages);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(mContext).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(mContext).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    /**
     * Holds the last multi-select result from the student picker. tv_result uses it to seed
     * chengjis when no scores exist yet.
     */
    ArrayList<TypeMode.Type> students;

    /**
     * Only RESULT_OK results are handled. Request codes 1 and 2 come from the media pickers and 3
     * comes from ResultSetListActivity. super is called in every case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1://图片
                    // 图片选择结果回调
                    selectImages = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectImages);
                    adapter.notifyDataSetChanged();
                    break;
                case 2://视频
                    // 视频选择结果回调
                    selectVideos = PictureSelector.obtainMultipleResult(data);
                    adapterVideo.setList(selectVideos);
                    adapterVideo.notifyDataSetChanged();
                    break;
                case 3://成绩录入
                    // Code 3 returns the edited score list under "data". Its entries are copied
                    // into the existing chengjis object with clear and addAll, so the field keeps
                    // the same list.
                    ArrayList<Chengji> newchengjis = (ArrayList<Chengji>) data.getSerializableExtra("data");
                    log_e("收到：" + newchengjis.size());
                    chengjis.clear();
                    chengjis.addAll(newchengjis);
                    student_id = "";
                    // Rebuilds student_id from the returned scores so the submitted ids match
                    // chengjis. Each id after the first is appended after a comma, so ids 7 then 9
                    // give "7,9".
                    for (int i = 0; i < chengjis.size(); i++) {
                        if (isNull(student_id)) {
                            student_id = chengjis.get(i).getStudent_id();
                        } else {
                            student_id = student_id + "," + chengjis.get(i).getStudent_id();
                        }
                    }
                    // With no scores returned, the student label is cleared so submit asks for
                    // students again.
                    if (isNull(student_id)) {
                        tvStudent.setText("");
                    }
                    // The result label shows the set text only while at least one score exists.
                    // Submit separately checks chengjis.size().
                    if (chengjis.size() > 0) {
                        tvResult.setText("已设置");
                    } else {
                        tvResult.setText("");
                    }
                    log_e("resultarr:" + chengjis.toString());
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the picker's cache files, such as compressed copies, when the screen is
        // destroyed.
        PictureFileUtils.deleteAllCacheDirFile(mContext);
    }

    @OnClick({R.id.bt_ok, R.id.iv_left, R.id.tv_result, R.id.tv_student, R.id.tv_class, R.id.tv_course, R.id.tv_date, R.id.tv_type, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_ok:
                // Checks run in this order: class, student, scores, title, total, date. The first
                // missing value shows a toast and returns before any loading dialog or upload
                // starts.
                if (isNull(tvClass.getText().toString())) {
                    ToastUtils.show("请选择班级");
                    return;
                }
                if (isNull(tvStudent.getText().toString())) {
                    ToastUtils.show("请选择学员");
                    return;
                }
                if (isNull(tvResult.getText().toString())) {

                }
                if (chengjis.size() == 0) {
                    ToastUtils.show("请设置成绩");
                    return;
                }
                title = evTitle.getText().toString();
                if (isNull(title)) {
                    ToastUtils.show("请输入标题");
                    return;
                }
                total_result = evTotalResult.getText().toString();
                if (isNull(total_result)) {
                    ToastUtils.show("请输入总分");
                    return;
                }
                date = tvDate.getText().toString();
                if (isNull(date)) {
                    ToastUtils.show("请选择考试时间");
                    return;
                }
                // Resets the joined results and rebuilds both queues from the current selections,
                // so a new submit after a failed one starts over instead of appending to earlier
                // values.
                picture = "";
                video = "";
                upImages.clear();
                upImages.addAll(selectImages);
                upVideo.clear();
                upVideo.addAll(selectVideos);
                // The dialog stays up until addgt or an upload callback hides it.
                showLoadingDialog("正在发布...");
                // Images go before videos. On API 29 and later the upload reads getAndroidQToPath,
                // the copy made because isAndroidQTransform(true) is set. Earlier versions use the
                // compressed path for images and the original path for videos.
                if (upImages.size() > 0) {
                    if (Build.VERSION.SDK_INT < 29) {
                        File uploadfile = new File(upImages.get(0).getCompressPath());
                        uploadFile(1, uploadfile);
                    } else {
                        File uploadfile = new File(upImages.get(0).getAndroidQToPath());
                        uploadFile(1, uploadfile);
                    }
                } else if (upVideo.size() > 0) {
                    if (Build.VERSION.SDK_INT < 29) {
                        File uploadfile = new File(upVideo.get(0).getPath());
                        uploadFile(2, uploadfile);
                    } else {
                        File uploadfile = new File(upVideo.get(0).getAndroidQToPath());
                        uploadFile(2, uploadfile);
                    }
                } else {
                    // With no media, the form is posted right away with empty picture and video
                    // values.
                    addgt();
                }
                break;
            case R.id.iv_left:
                finish();
                break;

            case R.id.tv_class:
                // Choosing a class sets the team and course fields from the chosen entry. It
                // clears the student choice because the student list is loaded per class.
                PopSelectType popSelectType1 = new PopSelectType(mContext) {
                    @Override
                    public void ok(TypeMode.Type type) {
                        team_id = type.getId();
                        team_name = type.getName();
                        team_state = type.getState();
                        course_id = type.getCourse_id();
                        course_name = type.getCourse_name();
                        tvClass.setText(team_name);
                        student_id = "";
                        tvStudent.setText("");
                    }
                };
                popSelectType1.setAdapter(11);
                popSelectType1.show();
                break;
            case R.id.tv_course:
                // The course list is loaded for the chosen course type, so the type must be picked
                // first.
                if (isNull(course_type)) {
                    ToastUtils.show("请选择课程类型");
                    return;
                }
                // A new course clears the chosen students, which depend on it.
                PopSelectType popSelectType = new PopSelectType(mContext) {
                    @Override
                    public void ok(String id, String name) {
                        course_id = id;
                        tvCourse.setText(name);
                        student_id = "";
                        tvStudent.setText("");
                    }
                };
                popSelectType.setId(course_type);
                popSelectType.setAdapter(4);
                popSelectType.show();
                break;
            case R.id.tv_student:
                // The student picker is loaded by team_id, so a class must be chosen first.
                if (isNull(team_id)) {
                    ToastUtils.show("请选择班级");
                    return;
                }

                // Single choice stores the id as given. setSingle(false) below makes the picker
                // call the list variant instead.
                PopSelectType popSelectType2 = new PopSelectType(mContext) {
                    @Override
                    public void ok(String id, String name) {//单选
                        student_id = id;
                        tvStudent.setText(name);
                    }

                    @Override
                    public void ok(ArrayList<TypeMode.Type> arrayList) {//多选
                        // Keeps the chosen entries for seeding scores later, joins their student
                        // ids with commas (for example 3, 5 and 8 give "3,5,8"), and clears
                        // chengjis so scores are rebuilt for the new set.
                        students = arrayList;
                        student_id = "";
                        for (int i = 0; i < arrayList.size(); i++) {
                            if (isNull(student_id)) {
                                student_id = arrayList.get(i).getStudent_id();
                            } else {
                                student_id = student_id + "," + arrayList.get(i).getStudent_id();
                            }
                        }
                        tvStudent.setText("已选择");
                        chengjis.clear();
                    }
                };
                popSelectType2.setId(team_id);
                popSelectType2.setSingle(false);
                popSelectType2.setAdapter(12);
                popSelectType2.show();
                break;

            case R.id.tv_date:
                //时间选择器
                TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        ((TextView) v).setText(BaseUtil.getTime(date));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .build();
                pvTime.show(tvDate);
                break;

            case R.id.tv_result:
                // Scores are seeded from the picked students only while chengjis is empty, so
                // scores edited earlier survive reopening. The list goes to ResultSetListActivity
                // under "student", and its result comes back with request code 3.
                if (isNull(student_id)) {
                    ToastUtils.show("请选择学员");
                    return;
                }
                if (chengjis.size()==0){
                    for (TypeMode.Type type : students) {
                        chengjis.add(new Chengji(type.getStudent_id(), type.getStuden_name(), type.getResult(), type.getIs_test(), type.getContent()));
                    }
                }
                Intent intent = new Intent(mContext, ResultSetListActivity.class);

                intent.putExtra("student", chengjis);
                startActivityForResult(intent, 3);
                break;
            case R.id.tv_type:
                // A new course type clears both the course and the students, because each depends
                // on the one before it.
                PopSelectType popSelectType3 = new PopSelectType(mContext) {
                    @Override
                    public void ok(String id, String name) {
                        course_type = id;
                        tvType.setText(name);
                        course_id = "";
                        tvCourse.setText("");
                        student_id = "";
                        tvStudent.setText("");
                    }
                };
                popSelectType3.setAdapter(3);
                popSelectType3.show();
                break;

        }
    }

    /**
     * One entry per student's score. It is cleared by a new multi-select, replaced by the
     * request-3 result and serialised in addgt.
     */
    ArrayList<Chengji> chengjis = new ArrayList<>();

    /**
     * Final step of a submit, reached directly or after the last upload. Without a user it only
     * hides the dialog and returns.
     */
    void addgt() {
        if (user == null) {
            hideLoading();
            return;
        }
        String token = user.getToken();
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setPrettyPrinting();
        // The score list is sent as pretty-printed Gson JSON in the resultarr parameter.
        String resultarr = gsonBuilder.create().toJson(chengjis);

        log_e("resultarr:" + resultarr);
        // picture and video carry the comma-joined values the upload endpoint returned, in upload
        // order. The file parameter is always empty.
        OKHttpUtils.newBuilder().url(BaseConfig.ADD_RESULT)
                .post()
                .addParam("token", token)
                .addParam("type", "3")
                .addParam("team_id", team_id)
                .addParam("team_name", team_name)
                .addParam("team_state", team_state)
                .addParam("course_name", course_name)
                .addParam("course_id", course_id)
                .addParam("student_id", student_id)
                .addParam("title", title)
                .addParam("exam_time", date)
                .addParam("picture", picture)
                .addParam("file", "")
                .addParam("video", video)
                .addParam("total", total_result)
                .addParam("resultarr", resultarr)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            log_e(model.toString());
                            // Other screens subscribed to REFRESH_RESULT1 on the default EventBus
                            // get a signal to reload.
                            EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_RESULT1));
                            showToast("发布成功");
                            // Closes the screen 200 ms after the success toast.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 200);
                        } else {
                            // A message containing the login-token phrase is replaced by a login
                            // prompt. Any other server message is shown as is.
                            if (model.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(model.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {
                        // onError receives a numeric code, which is shown and logged.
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

    /**
     * Uploads one file as a multipart form part named "file", typed "image" for images and
     * application/octet-stream otherwise. Each success callback starts the next upload itself, so
     * the files go up strictly one after another.
     */
    void uploadFile(int type, File uploadfile) {
        log_e("上传文件：");
        RequestBody fileBody;
        if (type == 1) {
            fileBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", uploadfile.getName(), RequestBody.create(uploadfile, MediaType.parse("image")))
                    .build();
        } else {
            fileBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", uploadfile.getName(), RequestBody.create(uploadfile, MediaType.parse("application/octet-stream")))
                    .build();
        }
        OKHttpUtils.newBuilder().url(BaseConfig.FILE_UPLOAD)
                .postFile()
                .requestBody(fileBody)
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<String>>() {
                    @Override
                    public void onSuccess(BaseModel<String> model) {
                        log_e("FileResult:" + model.toString());
                        // Only a successful response advances the queue. Otherwise the chain stops
                        // here with the dialog hidden.
                        if (model.isSuccess()) {
                            if (type == 1) {
                                // Appends the returned value to the matching string. Two images
                                // returning A then B give picture "A,B".
                                if (isNull(picture)) {
                                    picture = model.getData();
                                } else {
                                    picture = picture + "," + model.getData();
                                }
                                // Removes the head only after success, so the next call picks up
                                // the following file.
                                upImages.remove(0);
                            } else {
                                if (isNull(video)) {
                                    video = model.getData();
                                } else {
                                    video = video + "," + model.getData();
                                }
                                upVideo.remove(0);
                            }
                            // Uses the same selection as the first upload in onClick: remaining
                            // images first, then videos, then the final post.
                            if (upImages.size() > 0) {
                                if (Build.VERSION.SDK_INT < 29) {
                                    File uploadfile = new File(upImages.get(0).getCompressPath());
                                    uploadFile(1, uploadfile);
                                } else {
                                    File uploadfile = new File(upImages.get(0).getAndroidQToPath());
                                    uploadFile(1, uploadfile);
                                }
                            } else if (upVideo.size() > 0) {
                                if (Build.VERSION.SDK_INT < 29) {
                                    File uploadfile = new File(upVideo.get(0).getPath());
                                    uploadFile(2, uploadfile);
                                } else {
                                    File uploadfile = new File(upVideo.get(0).getAndroidQToPath());
                                    uploadFile(2, uploadfile);
                                }
                            } else {
                                addgt();
                            }

                        } else {
                            // A server rejection ends the submit. The lists stay selected, so
                            // pressing OK again restarts every upload from scratch.
                            hideLoading();
                            showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void onError(int code) {
                        // HTTP or parse errors also end the chain and show the code.
                        hideLoading();
                        showError("上传失败(" + code + ")");
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure hides the dialog and stops the remaining uploads.
                        hideLoading();
                        showError("网络连接失败");
                    }
                });
    }
}
