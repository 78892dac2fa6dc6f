/*
 * Lets a user compose a notice with a title, content, up to nine images and up to three videos,
 * sent either to all recipients or to a chosen class and its students. Picked media return through
 * onActivityResult into selectImages and selectVideos, which the two grids display. On confirm,
 * onClick validates the form, copies both lists into the upload queues and uploads the first file.
 * Each successful upload in uploadFile appends the server's returned value to picture or video,
 * drops the queue head and uploads the next file, images before videos. When both queues are
 * empty, addgt posts the notice, and the loading dialog closes on every failure along that chain
 * or when the post ends.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.obrevik.base.model.TypeMode;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.utils.FullyGridLayoutManager;
import com.obrevik.base.utils.GlideEngine;
import com.obrevik.base.view.PopSelectType;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布通知
 */
public class HDNoticeAddActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Read from the launching intent; initData replaces a value that isNull rejects, or a missing
     * one, with "0".
     */
    String id;
    String keyword = "";
    String title;
    String content;
    /**
     * picture and video collect the comma-separated values that the upload endpoint returns, one
     * per file in upload order; onClick resets both to "" before each publish attempt.
     */
    String picture = "";
    String video = "";
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_banji)
    RadioButton rbBanji;
    @BindView(R.id.rg_target)
    RadioGroup rgTarget;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.lv_banji)
    LinearLayout lvBanji;
    @BindView(R.id.tv_student)
    TextView tvStudent;
    @BindView(R.id.ev_title)
    EditText evTitle;
    @BindView(R.id.ev_content)
    EditText evContent;
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hd_notice_add;
    }

    private GridImageBigAdapter adapter;
    private GridVideoBigAdapter adapterVideo;
    /**
     * Current image selection; it is also passed back to the picker as selectionData so earlier
     * picks stay checked, and the picker's result replaces it wholesale.
     */
    private List<LocalMedia> selectImages = new ArrayList<>();//图片
    /**
     * Queue consumed by uploadFile: each successful upload removes index 0, so its size is the
     * number of images still to send.
     */
    private List<LocalMedia> upImages = new ArrayList<>();//待上传
    private List<LocalMedia> selectVideos = new ArrayList<>();//视频
    /**
     * Video counterpart of upImages; it is only drained after upImages is empty.
     */
    private List<LocalMedia> upVideo = new ArrayList<>();//待上传
    String course_type;
    String course_id;//关联id
    String course_name;//关联名称
    /**
     * Class and student targets stay empty until the class popup supplies them, and are cleared
     * again whenever the "all" target is chosen.
     */
    String team_id = "";
    String team_name = "";
    String student_id;
    /**
     * "1" targets a class and chosen students, so onClick requires both and addgt sends the team
     * and student fields; "2", set when rb_all is checked, sends neither. It starts as "1".
     */
    String type1 = "1";
    String team_state = "";
    /**
     * These limits feed both the pickers' maximums and the grids' setSelectMax, so the add slot
     * and the picker agree.
     */
    int maxVideo = 3;//最多视频数
    int maxImage = 9;//最多图片数

    /**
     * 选择图片
     */
    private GridImageBigAdapter.onAddPicClickListener onAddPicClickListener = new GridImageBigAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Multi-select image picker with request code 1, which onActivityResult matches.
            // Because selectImages is passed in, the result is the full new selection rather than
            // an addition. On devices below API 29 the compressed path is the one onClick later
            // uploads, so compression here follows BaseUtil.isCompress().
            PictureSelector.create(mContext)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .maxSelectNum(maxImage)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作
                    .isUseCustomCamera(true)// 是否使用自定义相机
                    .selectionMode(2)// 多选
                    .isPreviewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .isEnableCrop(false)// 是否裁剪
                    .isCompress(BaseUtil.isCompress())// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// glide 加载宽高
                    .isOpenClickSound(true)// 是否开启点击声音
                    .selectionData(selectImages)// 传入已选图片
                    .minimumCompressSize(100)// 小于多少kb的图片不压缩
                    .forResult(1);
        }
    };


    /**
     * 选择视频
     */
    private GridVideoBigAdapter.onAddPicClickListener onAddVideoClickListener = new GridVideoBigAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Same picker restricted to video, with request code 2. Both maxSelectNum and
            // maxVideoSelectNum are set to maxVideo, so the picker stops at three.
            PictureSelector.create(mContext)
                    .openGallery(PictureMimeType.ofVideo())
                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .maxSelectNum(maxVideo)// 最大选择数量
                    .maxVideoSelectNum(maxVideo)//视频最大选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作
                    .isUseCustomCamera(true)// 是否使用自定义相机
                    .selectionMode(2)// 多选
                    .isPreviewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .isEnableCrop(false)// 是否裁剪
                    .isCompress(BaseUtil.isCompress())// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// glide 加载宽高
                    .isOpenClickSound(true)// 是否开启点击声音
                    .selectionData(selectVideos)// 传入已选视频
                    .minimumCompressSize(100)// 小于多少kb的图片不压缩
                    .forResult(2);
        }
    };

    @Override
    protected void initData() {
        // The user is cached here; addgt refuses to send when it is null.
        user = BaseApplication.getInstance().getUser_2();
        id = getIntent().getStringExtra("id");
        student_id = getIntent().getStringExtra("student_id");
        tvStudent.setText(getIntent().getStringExtra("student_name"));
        // Both branches set the same title; the only difference is that a rejected id is
        // normalised to "0".
        if (!isNull(id) && !id.equals("0")) {
            tvTitle.setText("发布通知");
        } else {
            id = "0";
            tvTitle.setText("发布通知");
        }
        //图片
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext,
                3, GridLayoutManager.VERTICAL, false);
        // Three columns per row; the same layout is used for the video grid.
        rvImage.setLayoutManager(manager);

        adapter = new GridImageBigAdapter(mContext, onAddPicClickListener) {
            @Override
            public void removeImg(int position) {
            }
        };
        //设置图片
        adapter.setList(selectImages);
        // Caps the grid at maxImage, the same cap the picker uses.
        adapter.setSelectMax(maxImage);
        rvImage.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageBigAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // An empty selection has nothing to preview. Otherwise the picker's media type
                // code chooses the preview, as the case comments label it: 2 video, 3 audio, 1
                // image; any other code does nothing.
                if (selectImages.size() > 0) {
                    LocalMedia media = selectImages.get(position);
                    String mimeType = media.getMimeType();
                    int mediaType = PictureMimeType.getMimeType(mimeType);
                    switch (mediaType) {
                        case 2:
                            // 预览视频
                            PictureSelector.create(mContext)
                                    .externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(mContext)
                                    .externalPictureAudio(media.getPath());
                            break;
                        case 1:
                            // 预览图片
                            PictureSelector.create(mContext)
                                    .themeStyle(R.style.picture_default_style) // xml设置主题
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(position, selectImages);
                            break;
                    }
                }
            }
        });


        //视频
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(mContext,
                3, GridLayoutManager.VERTICAL, false);
        rvVideo.setLayoutManager(manager1);

        adapterVideo = new GridVideoBigAdapter(mContext, onAddVideoClickListener) {
            @Override
            public void removeImg(int position) {
            }
        };
        //设置视频
        adapterVideo.setList(selectVideos);
        adapterVideo.setSelectMax(maxVideo);
        rvVideo.setAdapter(adapterVideo);
        adapterVideo.setOnItemClickListener(new GridVideoBigAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Mirrors the image grid's handler, but indexes selectVideos by the tapped
                // position.
                if (selectVideos.size() > 0) {
                    LocalMedia media = selectVideos.get(position);
                    String mimeType = media.getMimeType();
                    int mediaType = PictureMimeType.getMimeType(mimeType);
                    switch (mediaType) {
                        case 2:
                            // 预览视频
                            PictureSelector.create(mContext)
                                    .externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(mContext)
                                    .externalPictureAudio(media.getPath());
                            break;
                        case 1:
                            // 预览图片
                            PictureSelector.create(mContext)
                                    .themeStyle(R.style.picture_default_style) // xml设置主题
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(position, selectImages);
                            break;
                    }
                }
            }
        });


        //选择类型
        rgTarget.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Choosing rb_all sets type1 to "2" and wipes the class and student ids and their
                // labels, so switching back to rb_banji starts empty and onClick will demand a new
                // class and student pick.
                switch (i) {
                    case R.id.rb_all:
                        lvBanji.setVisibility(View.GONE);
                        type1 = "2";
                        team_id = "";
                        team_name = "";
                        student_id = "";
                        tvClass.setText("");
                        tvStudent.setText("");
                        break;
                    case R.id.rb_banji:
                        // rb_banji only shows the class row again; it restores nothing that rb_all
                        // cleared.
                        lvBanji.setVisibility(View.VISIBLE);
                        type1 = "1";
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled pickers leave both lists unchanged. Request code 1 is the image picker and 2
        // the video picker, matching their forResult calls.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择结果回调
                case 1:
                    selectImages = PictureSelector.obtainMultipleResult(intent);
                    // selectImages now refers to the list returned by the picker, so it is handed
                    // to the adapter again before the refresh.
                    adapter.setList(selectImages);
                    adapter.notifyDataSetChanged();
                    break;
                // 视频
                case 2:
                    selectVideos = PictureSelector.obtainMultipleResult(intent);
                    adapterVideo.setList(selectVideos);
                    adapterVideo.notifyDataSetChanged();
                    break;
            }
        }
        // super still runs for every result, including ones this screen ignores.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 绑定
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the picker library's cached files for this context once the screen is destroyed;
        // the upload paths point into picker output, so this cleanup must not run earlier.
        PictureFileUtils.deleteAllCacheDirFile(mContext);
    }

    @OnClick({R.id.iv_left, R.id.tv_class, R.id.tv_student, R.id.bt_ok, 2131296995})
    public void onClick(View view) {
        // One handler serves back, class, student and confirm, dispatched by view id.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_class:
                // Class popup (adapter 11). Choosing a class stores its id, name, state and
                // course, then clears the student selection so students picked under a previous
                // class are not kept.
                PopSelectType popSelectType = new PopSelectType(mContext) {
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
                popSelectType.setAdapter(11);
                popSelectType.show();
                break;
            case R.id.tv_student:
                PopSelectType popSelectType2 = new PopSelectType(mContext) {
                     @Override
                     public void ok(ArrayList<TypeMode.Type> mTypeS) {
                         student_id = "";
                         for (int i = 0; i < mTypeS.size(); i++) {
                             if (BaseActivity.isNull(student_id)) {
                                 student_id = mTypeS.get(i).getStudent_id();
                             } else {
                                 student_id = student_id + "," + mTypeS.get(i).getStudent_id();
                             }
                         }
                         tvStudent.setText("已选" + mTypeS.size() + "人");
                         log_e("student_id=" + student_id);
                     }
                    @Override
                    public void ok(String id1, String value) {
                        student_id = id1;
                        tvStudent.setText(value);
                    }
                };
                // The student popup is scoped to the chosen team_id and opened in multi-select
                // mode (adapter 12); with no class chosen, team_id is "".
                popSelectType2.setId(team_id);
                popSelectType2.setSingle(false);
                popSelectType2.setAdapter(12);
                popSelectType2.show();
                break;
            //确定
            case R.id.bt_ok:
                // Validation reads the label texts, not the ids, so a cleared label is what marks
                // a missing class or student.
                if (type1.equals("1")) {
                    if (isNull(tvClass.getText().toString())) {
                        ToastUtils.show("请选择班级");
                        return;
                    }
                    if (isNull(tvStudent.getText().toString())) {
                        ToastUtils.show("请选择学员");
                        return;
                    }
                } else {
                    // In all-recipient mode the target fields are blanked; addgt does not send
                    // them for type1 "2".
                    team_id = "";
                    team_name = "";
                    student_id = "";
                }
                title = evTitle.getText().toString();
                if (isNull(title)) {
                    ToastUtils.show("请输入标题");
                    return;
                }
                content = evContent.getText().toString();
                if (isNull(content)) {
                    ToastUtils.show("请输入内容");
                    return;
                }
                // Resetting before refilling the queues means a retry after a failed upload sends
                // every file again instead of appending to older values.
                picture = "";
                video = "";
                upImages.clear();
                upImages.addAll(selectImages);
                upVideo.clear();
                upVideo.addAll(selectVideos);
                showLoadingDialog("正在发布...");
                // Starts the sequential upload chain with images first. Below API 29 images use
                // the compressed path and videos their original path; on API 29 and above both use
                // the picker's sandbox copy made by isAndroidQTransform.
                if (upImages.size() > 0) {
                    if (Build.VERSION.SDK_INT < 29) {
                        File file = new File(upImages.get(0).getCompressPath());
                        uploadFile(1, file);
                    } else {
                        File file = new File(upImages.get(0).getAndroidQToPath());
                        uploadFile(1, file);
                    }
                } else if (upVideo.size() > 0) {
                    if (Build.VERSION.SDK_INT < 29) {
                        File file = new File(upVideo.get(0).getPath());
                        uploadFile(2, file);
                    } else {
                        File file = new File(upVideo.get(0).getAndroidQToPath());
                        uploadFile(2, file);
                    }
                } else {
                    // With no media selected, the notice is posted straight away with empty
                    // picture and video.
                    addgt();
                }
                break;
        }
    }

    void addgt() {
        // Without a logged-in user there is no token, so the request is not built and the dialog
        // opened in onClick is closed here.
        if (user == null) {
            hideLoading();
            showToast("请登录");
            return;
        }
        String token = user.getToken();
        OKHttpUtils.Builder builder;
        // Class mode adds team_id, team_name and student_id; both variants send "file" as an empty
        // string and carry picture and video as built by uploadFile.
        if (type1.equals("1")) {
            builder = OKHttpUtils.newBuilder().url(BaseConfig.ADD_NOTICE).post()
                    .addParam("token", token)
                    .addParam("type1", type1)
                    .addParam("team_id", team_id)
                    .addParam("team_name", team_name)
                    .addParam("student_id", student_id)
                    .addParam("title", title)
                    .addParam("content", content)
                    .addParam("picture", picture)
                    .addParam("file", "")
                    .addParam("video", video);
        } else {
            builder = OKHttpUtils.newBuilder().url(BaseConfig.ADD_NOTICE).post()
                    .addParam("token", token)
                    .addParam("type1", type1)
                    .addParam("title", title)
                    .addParam("content", content)
                    .addParam("picture", picture)
                    .addParam("file", "")
                    .addParam("video", video);
        }
        // Parameters are logged, then the request runs asynchronously and reports to one of the
        // three callbacks.
        builder.logParams().build().enqueue(new OKHttpCallBack<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result) {
                hideLoading();
                if (result.isSuccess()) {
                    log_e(result.toString());
                    // Posts REFRESH_NOTICE on the default EventBus so subscribers can reload,
                    // shows the toast, then finishes the screen 200 ms later through a Handler.
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_NOTICE));
                    showToast("发布成功");
                    final Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    };
                    handler.postDelayed(runnable, 200);
                } else {
                    // A server message containing "登录令牌" is turned into a login prompt; any other
                    // message is shown as sent.
                    if (result.getMsg().contains("登录令牌"))
                        showToast("请登录");
                    else
                        showToast(result.getMsg());
                }
            }

            @Override
            public void onError(int code) {
                // onError receives a numeric code, which is shown and logged as is.
                hideLoading();
                showToast("onError:" + code);
                log_e("onError:" + code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failure: the dialog closes and a generic network error is shown.
                hideLoading();
                showError("网络连接失败");
                log_e("onFailure:" + e.toString());
            }
        });
    }


    /**
     * Sends one file as a single multipart form part named "file", declared as "image" for type 1
     * and as octet-stream otherwise. A successful result's data is the value appended to picture
     * or video, and this method then schedules the next upload itself.
     */
    void uploadFile(int type, File file) {
        log_e("上传文件：");
        MultipartBody requestBody;
        if (type == 1) {
            requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("image")))
                    .build();
        } else {
            requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("application/octet-stream")))
                    .build();
        }
        OKHttpUtils.newBuilder()
                .url(BaseConfig.FILE_UPLOAD)
                .postFile()
                .requestBody(requestBody)
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<String>>() {
                    @Override
                    public void onSuccess(BaseModel<String> result) {
                        log_e("FileResult:" + result.toString());
                        if (result.isSuccess()) {
                            // The value is appended with a comma separator; e.g. uploads returning
                            // "a" then "b" leave picture as "a,b".
                            if (type == 1) {
                                if (BaseActivity.isNull(picture))
                                    picture = result.getData();
                                else
                                    picture = picture + "," + result.getData();
                                // The queue head is removed only after success, so the next branch
                                // always uploads the following file.
                                upImages.remove(0);
                            } else {
                                if (BaseActivity.isNull(video))
                                    video = result.getData();
                                else
                                    video = video + "," + result.getData();
                                upVideo.remove(0);
                            }
                            // 依次上传剩余文件，全部完成后提交
                            if (upImages.size() > 0) {
                                if (Build.VERSION.SDK_INT < 29) {
                                    File file1 = new File(upImages.get(0).getCompressPath());
                                    uploadFile(1, file1);
                                } else {
                                    File file1 = new File(upImages.get(0).getAndroidQToPath());
                                    uploadFile(1, file1);
                                }
                            } else if (upVideo.size() > 0) {
                                if (Build.VERSION.SDK_INT < 29) {
                                    File file1 = new File(upVideo.get(0).getPath());
                                    uploadFile(2, file1);
                                } else {
                                    File file1 = new File(upVideo.get(0).getAndroidQToPath());
                                    uploadFile(2, file1);
                                }
                            } else {
                                addgt();
                            }
                        } else {
                            // A rejected upload stops the chain with the server's message; values
                            // gathered so far are dropped by the reset on the next confirm.
                            hideLoading();
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(int code) {
                        // An HTTP error code from the upload is shown in the message and ends the
                        // chain.
                        hideLoading();
                        showError("上传失败(" + code + ")");
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure during upload also ends the chain and closes the
                        // dialog.
                        hideLoading();
                        showError("网络连接失败");
                    }
                });
    }


}
