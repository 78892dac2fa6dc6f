/*
 * Runs a screen for composing and publishing a homework entry. The user picks a course type,
 * course, class and students through popup pickers, types a title and content, and attaches up to
 * 9 images and 3 videos through PictureSelector. The picker callbacks write the selected ids and
 * names into fields that addHomework later reads. On submit the selections are copied into upload
 * queues, and uploadFile sends one file at a time, chaining each next upload from the previous
 * success and adding each returned string to the comma-joined picture or video field. Once both
 * queues are empty it posts the form to ADD_HOMEWORK, broadcasts a refresh event and closes the
 * screen.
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
import com.luck.picture.lib.config.PictureConfig;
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
 * Holds all form state in fields, so picker callbacks, upload callbacks and addHomework all read
 * and write the same instance values rather than passing them as arguments.
 */
public class HDHomeWorkAddActivity extends BaseActivity {

    @BindView(R.id.iv_bar)
    ImageView ivBar;

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_student)
    TextView tvStudent;
    @BindView(R.id.ev_title)
    EditText evTitle;
    @BindView(R.id.ev_content)
    EditText evContent;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.bt_ok)
    Button btOk;

    /**
     * Taken from the "id" intent extra and set to "0" when missing or already "0"; in this class
     * it is only read when choosing the title text.
     */
    String id;

    String keyword = "";

    private GridImageBigAdapter adapter;//适配器

    /**
     * Backs the image grid and is passed to the picker as its preselection; onActivityResult
     * replaces this reference with a new list, so the adapter has to be given the new list each
     * time.
     */
    private List<LocalMedia> selectImages = new ArrayList<>();
    /**
     * Upload queue filled from selectImages on submit; uploadFile always sends element 0 and
     * removes it only after the server reports success.
     */
    private List<LocalMedia> upImages = new ArrayList<>();
    /**
     * Limits both the grid's add slot (setSelectMax) and the gallery's maxSelectNum, so the grid
     * and the picker agree on the 9-image cap.
     */
    int maxImage = 9;//最大图片选择数量

    private GridVideoBigAdapter adapterVideo;//适配器
    /**
     * Video counterpart of selectImages, shown in rvVideo and passed to the video picker as its
     * preselection.
     */
    private List<LocalMedia> selectVideos = new ArrayList<>();
    /**
     * Video upload queue; it is drained only after upImages is empty, because uploadFile checks
     * the image queue first.
     */
    private List<LocalMedia> upVideo = new ArrayList<>();
    /**
     * Caps the video picker through both maxSelectNum and maxVideoSelectNum, and caps the video
     * grid through setSelectMax.
     */
    int maxVideo = 3;  //最大视频选择数量

    /**
     * Collect server-returned file strings joined by commas, for example "a" then "a,b" after two
     * image uploads; both are reset to "" on every submit before the upload chain starts.
     */
    String picture = "", video = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hd_homework_add;
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    /**
     * Loads the current user, normalises the id, and builds the two three-column grids along with
     * their tap-to-preview handlers.
     */
    @Override
    protected void initData() {
        user = BaseApplication.getInstance().getUser_2();
        id = getIntent().getStringExtra("id");
        // A null id and an id of "0" are both treated the same and stored as "0".
        if (isNull(id) || id.equals("0")) {
            id = "0";
            tvTitle.setText("发布作业");
        } else {
            tvTitle.setText("发布作业");
        }

        // Each grid gets its own layout manager instance, because a RecyclerView layout manager
        // can be attached to only one RecyclerView.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        rvImage.setLayoutManager(manager);
        // The anonymous subclass overrides removeImg with an empty body; onAddPicClickListener,
        // passed in here, is what the adapter calls when its add cell is tapped.
        adapter = new GridImageBigAdapter(mContext, onAddPicClickListener) {
            @Override
            public void removeImg(int position) {
            }
        };

        // Gives the adapter the same list object as the field, so the grid shows exactly what
        // selectImages holds until onActivityResult swaps the reference.
        adapter.setList(selectImages);
        adapter.setSelectMax(maxImage);
        rvImage.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageBigAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards the get(position) below so an empty list is never indexed.
                if (selectImages.size() > 0) {
                    LocalMedia media = selectImages.get(position);
                    // The media's MIME type chooses the preview: video and audio open
                    // PictureSelector's external players on the file path, and images open the
                    // gallery preview starting at the tapped position.
                    int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                    switch (mimeType) {
                        case PictureConfig.TYPE_VIDEO:
                            PictureSelector.create(mContext).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            PictureSelector.create(mContext).externalPictureAudio(media.getPath());
                            break;
                        case PictureConfig.TYPE_IMAGE:
                            PictureSelector.create(mContext)
                                    .themeStyle(R.style.picture_default_style)
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(position, selectImages);
                            break;
                    }
                }
            }
        });

        // Same setup as the image grid, but wired to the video adapter, the video list and the
        // video add listener.
        FullyGridLayoutManager manager_2 = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        rvVideo.setLayoutManager(manager_2);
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
                // Guards get(position) on the video list in the same way as the image handler
                // above.
                if (selectVideos.size() > 0) {
                    LocalMedia media = selectVideos.get(position);
                    int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                    switch (mimeType) {
                        case PictureConfig.TYPE_VIDEO:
                            PictureSelector.create(mContext).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            PictureSelector.create(mContext).externalPictureAudio(media.getPath());
                            break;
                        case PictureConfig.TYPE_IMAGE:
                            PictureSelector.create(mContext)
                                    .themeStyle(R.style.picture_default_style)
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(position, selectImages);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Opens the gallery filtered to images, with a camera option and multiple selection. Passing
     * selectImages as selectionData means the returned result is the full new selection, not just
     * the added items. The result comes back to onActivityResult under request code 1.
     * isAndroidQTransform(true) asks the picker to fill the sandbox-copy path that the upload step
     * reads on Android Q and later.
     */
    private GridImageBigAdapter.onAddPicClickListener onAddPicClickListener = new GridImageBigAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(mContext)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(maxImage)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .isAndroidQTransform(true)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .isEnableCrop(false)
                    .isCompress(BaseUtil.isCompress())
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .isOpenClickSound(true)
                    .selectionData(selectImages)
                    .minimumCompressSize(100)
                    .forResult(1);
        }
    };

    /**
     * Video version of the image picker: it is filtered to videos, capped at maxVideo, uses
     * PictureSelector's custom camera, preselects selectVideos and returns its result under
     * request code 2.
     */
    private GridVideoBigAdapter.onAddPicClickListener onAddVideoClickListener = new GridVideoBigAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(mContext)
                    .openGallery(PictureMimeType.ofVideo())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(maxVideo)
                    .maxVideoSelectNum(maxVideo)
                    .isUseCustomCamera(true)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .isAndroidQTransform(true)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .isEnableCrop(false)
                    .isCompress(BaseUtil.isCompress())
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .isOpenClickSound(true)
                    .selectionData(selectVideos)
                    .minimumCompressSize(100)
                    .forResult(2);
        }
    };

    /**
     * Acts only when the result is RESULT_OK; a cancelled picker leaves the current selection and
     * grid as they were. Request code 1 replaces the image selection and 2 replaces the video
     * selection. Each branch re-passes the new list to its adapter and refreshes it. super is
     * called for every result so other handlers still see it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 1:
                        selectImages = PictureSelector.obtainMultipleResult(data);
                        adapter.setList(selectImages);
                        adapter.notifyDataSetChanged();
                        break;
                    case 2:
                        selectVideos = PictureSelector.obtainMultipleResult(data);
                        adapterVideo.setList(selectVideos);
                        adapterVideo.notifyDataSetChanged();
                        break;

                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Filled by the picker callbacks in onClick and read by addHomework. The team fields start as
     * "" while the course and student fields start as null until a picker sets them.
     */
    String course_type, course_id, course_name, team_id = "", team_name = "", team_state = "",
            student_id, title, content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and connects onClick to the listed view ids.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears PictureSelector's cache directory when the screen is destroyed, which is where
        // the picker writes its compressed and copied files.
        PictureFileUtils.deleteAllCacheDirFile(mContext);
    }

    @OnClick({R.id.iv_left, R.id.tv_right, R.id.tv_type, R.id.tv_course,
            R.id.tv_class, R.id.tv_student, R.id.bt_ok})
    public void onClick(View view) {
        // Dispatches on the tapped view id; tv_right is bound but has no case, so tapping it does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_type:
                // Choosing a course type clears the course and students already chosen, because
                // the course picker below is filtered by course_type.
                PopSelectType popType = new PopSelectType(mContext) {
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
                popType.setAdapter(3);
                popType.show();
                break;
            case R.id.tv_course:
                // The course picker needs a course type first; without one the user gets a toast
                // and no popup opens.
                if (isNull(course_type)) {
                    ToastUtils.show("请选择课程类型");
                    return;
                }
                PopSelectType popTypeCourse = new PopSelectType(mContext) {
                    @Override
                    public void ok(String id, String name) {
                        course_id = id;
                        tvCourse.setText(name);
                        student_id = "";
                        tvStudent.setText("");
                    }
                };
                popTypeCourse.setId(course_type);
                popTypeCourse.setAdapter(4);
                popTypeCourse.show();
                break;
            case R.id.tv_class:
                // Picking a class also overwrites course_id and course_name with the values from
                // the class entry, and clears any students, since the student picker is filtered
                // by team_id.
                PopSelectType popTypeTeam = new PopSelectType(mContext) {
                    @Override
                    public void ok(TypeMode.Type data) {
                        team_id = data.getId();
                        team_name = data.getName();
                        team_state = data.getState();
                        course_id = data.getCourse_id();
                        course_name = data.getCourse_name();
                        tvClass.setText(team_name);
                        student_id = "";
                        tvStudent.setText("");
                    }
                };
                popTypeTeam.setAdapter(11);
                popTypeTeam.show();
                break;
            case R.id.tv_student:
                // Students can only be picked after a class; the picker is then filtered by
                // team_id and switched to multi-select with setSingle(false).
                if (isNull(team_id)) {
                    ToastUtils.show("请选择班级");
                    return;
                }
                PopSelectType popTypeStudent = new PopSelectType(mContext) {
                    @Override
                    public void ok(String id, String name) {
                        student_id = id;
                        tvStudent.setText(name);
                    }

                    @Override
                    public void ok(ArrayList<TypeMode.Type> list) {
                        student_id = "";
                        for (int i = 0; i < list.size(); i++) {
                            if (BaseActivity.isNull(student_id)) {
                                student_id = list.get(i).getStudent_id();
                            } else {
                                student_id = student_id + "," + list.get(i).getStudent_id();
                            }
                        }
                        tvStudent.setText("已选择");
                    }
                };
                popTypeStudent.setId(team_id);
                popTypeStudent.setSingle(false);
                popTypeStudent.setAdapter(12);
                popTypeStudent.show();
                break;
            case R.id.bt_ok:
                // Validation checks the label texts, not the stored ids, so a student label set by
                // the multi-select callback passes even if the joined id string is empty.
                if (isNull(tvClass.getText().toString())) {
                    ToastUtils.show("请选择班级");
                    return;
                }
                if (isNull(tvStudent.getText().toString())) {
                    ToastUtils.show("请选择学员");
                    return;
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

                // Resets the accumulated strings and refills both queues from the current
                // selections, so a re-submit after a failed upload starts over with every file.
                picture = "";
                video = "";
                upImages.clear();
                upImages.addAll(selectImages);
                upVideo.clear();
                upVideo.addAll(selectVideos);

                showLoadingDialog("正在发布...");
                // Starts only the first upload here, images before videos; uploadFile chains the
                // rest. With nothing attached, the form is posted directly.
                if (upImages.size() > 0) {
                    // Below Android Q an image is read from its compressed path and a video from
                    // its original path; from Q on, both are read from the sandbox copy path.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        File file = new File(upImages.get(0).getCompressPath());
                        uploadFile(1, file);
                    } else {
                        File file = new File(upImages.get(0).getAndroidQToPath());
                        uploadFile(1, file);
                    }
                } else if (upVideo.size() > 0) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        File file = new File(upVideo.get(0).getPath());
                        uploadFile(2, file);
                    } else {
                        File file = new File(upVideo.get(0).getAndroidQToPath());
                        uploadFile(2, file);
                    }
                } else {
                    addHomework();
                }
                break;
        }
    }

    /**
     * Posts the collected fields with type fixed at "2" and an empty "file" value; picture and
     * video carry the comma-joined upload results, or "" when nothing was attached. If there is no
     * logged-in user, it returns before any request is made.
     */
    void addHomework() {
        if (user == null) {
            return;
        }
        String token = user.getToken();

        OKHttpUtils.newBuilder()
                .url(BaseConfig.ADD_HOMEWORK)
                .post()
                .addParam("token", token)
                .addParam("type", "2")
                .addParam("team_id", team_id)
                .addParam("team_name", team_name)
                .addParam("team_state", team_state)
                .addParam("course_name", course_name)
                .addParam("course_id", course_id)
                .addParam("student_id", student_id)
                .addParam("title", title)
                .addParam("content", content)
                .addParam("picture", picture)
                .addParam("file", "")
                .addParam("video", video)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel data) {
                        hideLoading();
                        // On success it posts a REFRESH_HOMEWORK event so EventBus subscribers can
                        // reload, shows a toast, and then finishes the screen after a 200 ms
                        // delay.
                        if (data.isSuccess()) {
                            log_e(data.toString());
                            EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_HOMEWORK));
                            showToast("发布成功");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 200);
                        } else {
                            // A failure message containing the login-token phrase is replaced by a
                            // prompt to log in; any other server message is shown as it is.
                            if (data.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(data.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        hideLoading();
                        showToast("onError:" + errorCode);
                        log_e("onError:" + errorCode);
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
     * Uploads one file as a multipart form with a single "file" part; type 1 marks it as an image,
     * and any other value sends it as application/octet-stream. Only one request is in flight at a
     * time, because the next upload starts from this call's success callback. For example, two
     * images and one video give picture "a" then "a,b", then video "c", and then addHomework.
     */
    void uploadFile(int type, File file) {
        log_e("上传文件：");
        MultipartBody body;
        if (type == 1) {
            body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(),
                            RequestBody.create(file, MediaType.parse("image")))
                    .build();
        } else {
            body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(),
                            RequestBody.create(file, MediaType.parse("application/octet-stream")))
                    .build();
        }
        OKHttpUtils.newBuilder()
                .url(BaseConfig.FILE_UPLOAD)
                .postFile()
                .requestBody(body)
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<String>>() {
                    @Override
                    public void onSuccess(BaseModel<String> data) {
                        log_e("FileResult:" + data.toString());
                        if (data.isSuccess()) {
                            // type is this call's own parameter, so it names the queue the
                            // finished file came from; that queue's head is removed only after its
                            // returned data has been appended.
                            if (type == 1) {
                                if (isNull(picture)) {
                                    picture = data.getData();
                                } else {
                                    picture = picture + "," + data.getData();
                                }
                                upImages.remove(0);
                            } else {
                                if (isNull(video)) {
                                    video = data.getData();
                                } else {
                                    video = video + "," + data.getData();
                                }
                                upVideo.remove(0);
                            }
                            // After each success the image queue is checked again first, so every
                            // image is uploaded before any video; the returns stop this callback
                            // from also starting the video branch or addHomework.
                            if (upImages.size() > 0) {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                    File file = new File(upImages.get(0).getCompressPath());
                                    uploadFile(1, file);
                                } else {
                                    File file = new File(upImages.get(0).getAndroidQToPath());
                                    uploadFile(1, file);
                                }
                                return;
                            }
                            if (upVideo.size() > 0) {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                    File file = new File(upVideo.get(0).getPath());
                                    uploadFile(2, file);
                                } else {
                                    File file = new File(upVideo.get(0).getAndroidQToPath());
                                    uploadFile(2, file);
                                }
                                return;
                            }
                            // Reached only when both queues are empty, so the homework is posted
                            // once, after all files have been uploaded.
                            addHomework();
                        } else {
                            // A rejected upload stops the chain here. The partial picture and
                            // video strings stay in place until the next submit resets them.
                            hideLoading();
                            showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        // A transport or HTTP error also ends the chain, hides the dialog and
                        // shows the error code to the user.
                        hideLoading();
                        showError("上传失败(" + errorCode + ")");
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        showError("网络连接失败");
                    }
                });
    }
}
