/*
 * A form screen for posting a follow-up record: the user picks a class, course type, course and
 * students through popups, types a title and content, and attaches up to nine images and three
 * videos with PictureSelector. On submit, onClick checks the form, copies the selections into the
 * upImages and upVideo queues and starts uploading the first file. Each successful uploadFile
 * callback appends the returned URL to the comma-joined picture or video string, drops the head of
 * its queue and starts the next upload, images before videos. When both queues are empty, addgt
 * posts every field to the server. On success it broadcasts a refresh event and closes the screen.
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

public class HDBlogAddActivity extends BaseActivity {

    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_student)
    TextView tvStudent;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.tv_type)
    TextView tvType;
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
     * Selection state filled by the popup callbacks in onClick; the team fields start empty, while
     * course and student fields stay null until a popup sets them; title and content are read from
     * the edit fields only at submit.
     */
    String student_id,team_id="",course_id,course_type,team_name="",team_state="",course_name,title,content,id;
    String keyword = "";
    /**
     * Comma-joined URLs returned by the upload endpoint, built up during one submit and cleared at
     * the start of the next.
     */
    String picture = "";
    String video = "";
    /**
     * selectImages and selectVideos mirror what the grids show; upImages and upVideo are work
     * queues copied from them at submit and emptied head-first, so a failed upload leaves the
     * user's selection intact.
     */
    private List<LocalMedia> selectImages = new ArrayList<>();
    private List<LocalMedia> upImages = new ArrayList<>();
    private List<LocalMedia> selectVideos = new ArrayList<>();
    private List<LocalMedia> upVideo = new ArrayList<>();

    /**
     * Each limit goes both to the adapter's setSelectMax and to the matching picker's
     * maxSelectNum, so the grid and the picker enforce the same cap.
     */
    int maxVideo = 3;
    int maxImage = 9;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hd_blog_add;
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected void initData() {
        // addgt returns without posting if this user is null, so it must be set before submit.
        user = BaseApplication.getInstance().getUser_2();
        // A missing id or "0" is normalised to "0" and treated as a new record.
        id = getIntent().getStringExtra("id");
        if(isNull(id) || id.equals("0")){
            id = "0";
            tvTitle.setText("发布沟通回访");
        }else {
            tvTitle.setText("发布沟通回访");
        }
        // Three-column grid that sizes to its content, with the same setup used below for videos.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        rvImage.setLayoutManager(manager);
        adapter = new GridImageBigAdapter(mContext, onAddPicClickListener) {
            @Override
            public void removeImg(int index) {
            }
        };
        // The adapter keeps a reference to this list object; onActivityResult swaps in a new list,
        // so it calls setList again there.
        adapter.setList(selectImages);
        adapter.setSelectMax(maxImage);
        rvImage.setAdapter(adapter);
        // Tapping a tile previews it in the viewer that matches its mime type; the size check
        // avoids indexing into an empty list.
        adapter.setOnItemClickListener((position, v) -> {
            if (selectImages.size() > 0) {
                LocalMedia media = selectImages.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(HDBlogAddActivity.this.mContext).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(HDBlogAddActivity.this.mContext).externalPictureAudio(media.getPath());
                        break;
                    case PictureConfig.TYPE_IMAGE:
                        // 预览图片
                        PictureSelector.create(HDBlogAddActivity.this.mContext)
                                .themeStyle(R.style.picture_default_style)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, selectImages);
                        break;
                }
            }
        });


        // Video grid, wired like the image grid but backed by selectVideos and capped at maxVideo.
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        rvVideo.setLayoutManager(manager1);
        adapterVideo = new GridVideoBigAdapter(mContext, onAddVideoClickListener) {
            @Override
            public void removeImg(int index) {
            }
        };
        adapterVideo.setList(selectVideos);
        adapterVideo.setSelectMax(maxVideo);
        rvVideo.setAdapter(adapterVideo);
        adapterVideo.setOnItemClickListener((position, v) -> {
            if (selectVideos.size() > 0) {
                LocalMedia media = selectVideos.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(HDBlogAddActivity.this.mContext).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(HDBlogAddActivity.this.mContext).externalPictureAudio(media.getPath());
                        break;
                    case PictureConfig.TYPE_IMAGE:
                        // 预览图片
                        PictureSelector.create(HDBlogAddActivity.this.mContext)
                                .themeStyle(R.style.picture_default_style)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, selectImages);
                        break;
                }
            }
        });

    }

    /**
     * Opens the picker for any media type with multi-select, camera and optional compression;
     * selectionData seeds it with the current images, so the result is the whole new selection,
     * returned under request code 1.
     */
    private GridImageBigAdapter.onAddPicClickListener onAddPicClickListener = new GridImageBigAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(mContext)
                    .openGallery(PictureMimeType.ofAll())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(maxImage)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .isAndroidQTransform(true)
                    .selectionMode(2)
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
     * Same picker setup limited to video, using the custom camera and request code 2, seeded with
     * selectVideos.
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
                    .selectionMode(2)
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

    private GridImageBigAdapter adapter;
    private GridVideoBigAdapter adapterVideo;

    /**
     * The picker was seeded with the existing selection, so the result replaces the list instead
     * of adding to it; a cancelled pick fails the RESULT_OK check and leaves both lists unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // 图片选择结果回调
                    selectImages = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectImages);
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    // 视频选择结果回调
                    selectVideos = PictureSelector.obtainMultipleResult(data);
                    adapterVideo.setList(selectVideos);
                    adapterVideo.notifyDataSetChanged();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes PictureSelector's cache files when the screen goes away.
        PictureFileUtils.deleteAllCacheDirFile(mContext);
    }

    /**
     * The selections cascade. A new course type clears course and students. A new class sets team
     * and course from the chosen item and clears students. A new course clears students. Course
     * needs a course type first, and students need a class first.
     */
    @OnClick({R.id.iv_left, R.id.tv_student,R.id.tv_class,R.id.tv_course,R.id.tv_type,R.id.bt_ok,R.id.tv_right})
    public void onClick(View view) {
        String s;
        switch (view.getId()) {
            default:
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_type:
                // The popup reports the chosen id and display name; the type id is kept because
                // the course popup is filtered by it.
                PopSelectType type_type = new PopSelectType(mContext) {
                    @Override
                    public void ok(String id, String name) {
                        course_type = id;
                        tvType.setText(name);
                        course_id = "";tvCourse.setText("");
                        student_id = "";tvStudent.setText("");
                    }
                };
                type_type.setAdapter(3);
                type_type.show();
                break;
            case R.id.tv_class:
                // The class item also carries its course id and name, so picking a class fills the
                // course fields used by addgt.
                PopSelectType type_class = new PopSelectType(mContext) {
                    @Override
                    public void ok(TypeMode.Type item) {
                        team_id = item.getId();
                        team_name = item.getName();
                        team_state = item.getState();
                        course_id = item.getCourse_id();
                        course_name = item.getCourse_name();
                        tvClass.setText(team_name);
                        student_id = "";tvStudent.setText("");
                    }
                };
                type_class.setAdapter(11);
                type_class.show();
                break;
            case R.id.tv_course:
                if(isNull(course_type)){
                    ToastUtils.show("请选择课程类型");
                    return;
                }
                PopSelectType type1 = new PopSelectType(mContext) {
                    @Override
                    public void ok(String id, String name) {
                        course_id = id;
                        tvCourse.setText(name);
                        student_id = "";tvStudent.setText("");
                    }
                };
                // Passes the chosen course type so the popup lists only its courses.
                type1.setId(course_type);
                type1.setAdapter(4);
                type1.show();
                break;
            case R.id.tv_student:
                if(isNull(team_id)){
                    ToastUtils.show("请选择班级");
                    return;
                }
                PopSelectType type2 = new PopSelectType(mContext) {
                    @Override
                    public void ok(String id, String name) {
                        student_id = id;
                        tvStudent.setText(name);
                    }

                    // Multi-select result: ids are joined with commas, so items with ids 5 and 8
                    // give "5,8"; the label shows fixed text rather than the names.
                    @Override
                    public void ok(ArrayList<TypeMode.Type> selectData) {
                        student_id = "";
                        for(int i=0;i<selectData.size();i++){
                            if(isNull(student_id)){
                                student_id = selectData.get(i).getStudent_id();
                            }else {
                                student_id = student_id + "," +selectData.get(i).getStudent_id();
                            }
                        }
                        tvStudent.setText("已选择");
                    }
                };
                // Lists the students of the chosen class with single selection turned off.
                type2.setId(team_id);
                type2.setSingle(false);
                type2.setAdapter(12);
                type2.show();
                break;
            // Validation checks the class and student labels rather than the ids, then title and
            // content, stopping at the first empty one with a toast.
            case R.id.bt_ok:
                if(isNull(tvClass.getText().toString())){
                    ToastUtils.show("请选择班级");
                    return;
                }
                if(isNull(tvStudent.getText().toString())){
                    ToastUtils.show("请选择学员");
                    return;
                }
                title = evTitle.getText().toString();
                if(isNull(title)){
                    ToastUtils.show("请输入标题");
                    return;
                }
                content = evContent.getText().toString();
                if(isNull(content)){
                    ToastUtils.show("请输入内容");
                    return;
                }
                // Resets the URL strings and rebuilds both queues from the current selection, so a
                // resubmit after a failure uploads every file again.
                picture = "";video = "";
                upImages.clear();upImages.addAll(selectImages);
                upVideo.clear();upVideo.addAll(selectVideos);
                // The loading dialog stays up across the whole upload chain and is hidden only by
                // addgt's callbacks or an upload failure.
                showLoadingDialog("正在发布...");
                // Only the first file is started here; the rest are chained from uploadFile's
                // success callback. On Android Q and later the sandbox copy from
                // isAndroidQTransform is used; older versions use the compressed path, falling
                // back to the original.
                if(upImages.size()>0){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        s = upImages.get(0).getAndroidQToPath();
                        File file = new File(s);
                        uploadFile(1, file);
                    }else {
                        s = upImages.get(0).getCompressPath();
                        if (s == null) s = upImages.get(0).getPath();
                        File file = new File(s);
                        uploadFile(1, file);
                    }
                }else {
                    if(upVideo.size()>0){
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            s = upVideo.get(0).getAndroidQToPath();
                            uploadFile(2, new File(s));
                        }else {
                            uploadFile(2, new File(upVideo.get(0).getPath()));
                        }
                    }else {
                        // With no attachments, the post goes out directly and picture and video
                        // are sent empty.
                        addgt();
                    }
                }
                break;
        }
    }

    /**
     * Posts all form fields as parameters; picture and video carry whatever URLs the upload chain
     * collected, and "file" is always sent empty.
     */
    void addgt(){
        if(user == null) return;
        String token = user.getToken();
        OKHttpUtils.newBuilder().url(BaseConfig.ADD_GOUTONG)
                .post()
                .addParam("token",token)
                .addParam("team_id",team_id)
                .addParam("team_name",team_name)
                .addParam("team_state",team_state)
                .addParam("course_name",course_name)
                .addParam("course_id",course_id)
                .addParam("student_id",student_id)
                .addParam("title",title)
                .addParam("content",content)
                .addParam("picture",picture)
                .addParam("file","")
                .addParam("video",video)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel model) {
                        hideLoading();
                        // A successful post broadcasts REFRESH_GOUTONG so listening screens can
                        // reload, then closes this screen after 200 ms.
                        if(model.isSuccess()){
                            log_e(model.toString());
                            EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_GOUTONG));
                            showToast("发布成功");
                            new Handler().postDelayed(new Runnable(){
                                public void run() {
                                    finish();
                                }
                            }, 200);
                        }else {
                            // A failure message containing the login-token text is replaced by a
                            // login prompt; any other message is shown as is.
                            if(model.getMsg().contains("登录令牌")){
                                showToast("请登录");
                            }else {
                                showToast(model.getMsg());
                            }
                        }
                    }

                    // On error or network failure the form stays filled so the user can submit
                    // again.
                    @Override
                    public void onError(int errorCode) {
                        hideLoading();
                        showToast("onError:"+errorCode);
                        log_e("onError:"+errorCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        showError("网络连接失败");
                        log_e("onFailure:"+e.toString());
                    }
                });
    }

    /**
     * Uploads one file as a multipart form with a single "file" part; type 1 marks an image and is
     * sent as "image", anything else is sent as octet-stream and counted as a video.
     */
    void uploadFile(int type, File file) {
        //上传文件
        log_e("上传文件：");
        MultipartBody requestBody;
        if(type == 1){
            requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("image"))).build();
        }else {
            requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("application/octet-stream"))).build();
        }
        OKHttpUtils.newBuilder()
            .url(BaseConfig.FILE_UPLOAD)
            .postFile()
            .requestBody(requestBody)
            .build()
            .enqueue(new OKHttpCallBack<BaseModel<String>>() {
                @Override
                public void onSuccess(BaseModel<String> response) {
                    log_e("FileResult:" + response.toString());
                    if (response.isSuccess()) {
                        // The response data is the stored file's URL. With two images, the first
                        // success gives picture "u1" and leaves one queued, and the second gives
                        // "u1,u2" and an empty queue.
                        String file_url = response.getData();
                        if(type == 1){
                            if(isNull(picture)){
                                picture = file_url;
                            }else {
                                picture = picture + "," +file_url;
                            }
                            // The head is removed only after its upload succeeds, so the head of
                            // each queue is always the next file to send.
                            upImages.remove(0);
                        }else {
                            if(isNull(video)){
                                video = file_url;
                            }else {
                                video = video + "," +file_url;
                            }
                            upVideo.remove(0);
                        }
                        // Picks the next file in the same order as onClick, images first and then
                        // videos, and calls addgt once both queues are empty.
                        if (upImages.size() > 0) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                File file = new File(upImages.get(0).getAndroidQToPath());
                                uploadFile(1, file);
                            }else {
                                String path = upImages.get(0).getCompressPath();
                                File file = new File(path != null ? path : upImages.get(0).getPath());
                                uploadFile(1, file);
                            }
                        }else {
                            if(upVideo.size()>0){
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    File file = new File(upVideo.get(0).getAndroidQToPath());
                                    uploadFile(2, file);
                                }else {
                                    File file = new File(upVideo.get(0).getPath());
                                    uploadFile(2, file);
                                }
                            }else {
                                addgt();
                            }
                        }
                    } else {
                        hideLoading();
                        showToast(response.getMsg());
                    }
                }
                @Override
                public void onError(int errorCode) {
                    // Transport errors also stop the chain and hide the dialog, so nothing is
                    // posted for this submit.
                    hideLoading();
                    showError("上传失败("+errorCode+")");
                }
                @Override
                public void onFailure(Call call, IOException e) {
                    hideLoading();
                    showError("网络连接失败");
                }
            });
    }
}
