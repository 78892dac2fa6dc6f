/*
 * Lets the user edit a check-in task's text and attach images and videos, then saves them in one
 * request. initData reads the ids and current text from the intent and sets up two thumbnail
 * grids; the add tiles open PictureSelector with request codes 1 and 2, and onActivityResult
 * replaces the picked lists. On OK, the picks are copied into upload queues and uploadFile sends
 * them one file at a time, images first, each success callback starting the next. Once both queues
 * are empty, save posts the text and the comma-joined strings returned by the uploads, then
 * broadcasts two EventBus refresh events and closes.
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
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.utils.FullyGridLayoutManager;
import com.obrevik.base.utils.GlideEngine;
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
 * 编辑任务
 */
public class EditTaskChuangActivity extends BaseActivity {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ev_content)
    EditText evContent;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;

    /**
     * Read from the launching intent in initData and sent unchanged by save.
     */
    String clockin_id;
    String task_id;
    /**
     * Captured from the editor when OK is tapped; save sends this field, so it must be set before
     * any upload chain ends in save.
     */
    String content;

    /**
     * Grid adapter for images; it holds a reference to selectImages, so setList must be called
     * again whenever that list object is replaced.
     */
    private GridImageBigAdapter adapter;
    /**
     * Images currently picked and shown; onActivityResult swaps in a new list rather than editing
     * this one.
     */
    private List<LocalMedia> selectImages = new ArrayList<>();
    /**
     * Upload queue filled from selectImages on OK; uploadFile removes index 0 after each
     * successful upload, so its size is the number of images still to send.
     */
    private List<LocalMedia> upImages = new ArrayList<>();
    /**
     * Caps both the grid's selectable count and the picker's maxSelectNum.
     */
    int maxImage = 9;

    private GridVideoBigAdapter adapterVideo;
    private List<LocalMedia> selectVideos = new ArrayList<>();
    /**
     * Video upload queue, consumed from the head the same way as upImages, but only after upImages
     * is empty.
     */
    private List<LocalMedia> upVideo = new ArrayList<>();
    int maxVideo = 9;

    // 上传获取到的图片，视频
    String picture="";
    /**
     * Both are built as comma-separated lists: the first returned string is assigned and each
     * later one appended after a comma, e.g. a, then a,b; onClick clears them before every upload
     * run.
     */
    String video="";

    @Override
    protected int getLayoutId() {
        return R.layout.activit_edit_task;
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected void initData() {
        // Both ids come straight from the extras, and save posts them even when they are null.
        clockin_id=getIntent().getStringExtra("clockin_id");
        task_id=getIntent().getStringExtra("task_id");
        String mcontent=getIntent().getStringExtra("content");
        // Prefills the editor only when the passed text is not the placeholder containing 未设置打卡任务,
        // so an unset task opens with an empty field.
        if(!mcontent.contains("未设置打卡任务")){
            evContent.setText(mcontent);
        }
        // save reads the user again before sending, so this copy is not what the request relies
        // on.
        user = BaseApplication.getInstance().getUser_2();
        tvTitle.setText("编辑任务");

        //设置照片
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3,
                RecyclerView.VERTICAL, false);
        // Three-column vertical grid for image thumbnails.
        rvImage.setLayoutManager(manager);
        adapter = new GridImageBigAdapter(mContext, onAddPicClickListener) {
            @Override
            public void removeImg(int position) {
                //删除不上传
            }
        };
        // Hands the adapter the same list object the activity holds.
        adapter.setList(selectImages);
        adapter.setSelectMax(maxImage);
        rvImage.setAdapter(adapter);

        adapter.setOnItemClickListener(new GridImageBigAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                // Guards against indexing an empty list by the clicked position.
                if (selectImages.size() > 0) {
                    LocalMedia media = selectImages.get(position);
                    String pictureType = media.getMimeType();
                    // Converts the MIME string to PictureSelector's type constant, which picks the
                    // preview: image viewer, video player or audio player.
                    int mediaType = PictureMimeType.getMimeType(pictureType);
                    switch (mediaType) {
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(mContext)
                                    .themeStyle(R.style.picture_default_style) // xml设置主题
                                    .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
                                    .openExternalPreview(position, selectImages);
                            break;
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(mContext).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            // 预览音频
                            PictureSelector.create(mContext).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });

        // A second three-column grid with its own adapter and add-tile listener, used for videos.
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(mContext, 3,
                RecyclerView.VERTICAL, false);
        rvVideo.setLayoutManager(manager1);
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
                // Same empty-list guard and MIME-based preview choice as the image grid, applied
                // to selectVideos.
                if (selectVideos.size() > 0) {
                    LocalMedia media = selectVideos.get(position);
                    String pictureType = media.getMimeType();
                    int mediaType = PictureMimeType.getMimeType(pictureType);
                    switch (mediaType) {
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(mContext)
                                    .themeStyle(R.style.picture_default_style) // xml设置主题
                                    .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
                                    .openExternalPreview(position, selectImages);
                            break;
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(mContext).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            // 预览音频
                            PictureSelector.create(mContext).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    /**
     * Opens the gallery limited to images, multiple choice up to maxImage, camera allowed and no
     * crop; selectionData keeps current picks checked, and request code 1 routes the result to
     * onActivityResult.
     */
    private GridImageBigAdapter.onAddPicClickListener onAddPicClickListener = new GridImageBigAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //图片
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
     * Same picker flow for videos, limited to maxVideo, preselecting selectVideos and returning
     * under request code 2.
     */
    private GridVideoBigAdapter.onAddPicClickListener onAddVideoClickListener = new GridVideoBigAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //视频
            PictureSelector.create(mContext)
                    .openGallery(PictureMimeType.ofVideo())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(maxVideo)
                    .maxVideoSelectNum(maxVideo)
                    .isUseCustomCamera(true)
                    .videoQuality(1)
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves both lists as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The picker returns the whole selection, so the list is replaced, not appended
                // to, and the adapter is given the new list before redrawing.
                case 1:
                    // 图片选择结果回调
                    selectImages = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectImages);
                    adapter.notifyDataSetChanged();
                    break;
                // Request code 2 is the video picker; the same replacement applies to
                // selectVideos.
                case 2:
                    //视频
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
        // Binds the annotated fields and the onClick handler to this activity's views through
        // ButterKnife.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the files in PictureSelector's cache directory once the screen is destroyed.
        PictureFileUtils.deleteAllCacheDirFile(this);
    }

    @OnClick({R.id.iv_left, R.id.bt_ok})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_left:
                finish();
                break;
            case R.id.bt_ok:
                // Text that isNull reports as empty stops here with a toast; nothing is uploaded
                // or saved.
                content = evContent.getText().toString();
                if (isNull(content)) {
                    ToastUtils.show("请输入打卡任务");
                    return;
                }

                //处理图片上传
                picture = "";
                video = "";
                // Copying into separate queues lets the upload chain consume entries without
                // changing the lists the grids display.
                upImages.clear();
                upImages.addAll(selectImages);
                upVideo.clear();
                upVideo.addAll(selectVideos);

                showLoadingDialog("正在保存...");
                // Only the head of a queue is sent here; each success callback sends the next.
                // With two images and one video the run is image 0, image 1, video 0, then save.
                if (upImages.size() > 0) {//文件上传
                    // Below Android 10 the image's compressed path is uploaded; from Android 10
                    // on, the getAndroidQToPath copy, which the picker prepares because
                    // isAndroidQTransform(true) is set.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        File file = new File(upImages.get(0).getCompressPath());
                        uploadFile(1, file);
                    } else {
                        File file = new File(upImages.get(0).getAndroidQToPath());
                        uploadFile(1, file);
                    }
                }else if(upVideo.size()>0){
                    // Videos use the original path below Android 10, since no compressed path is
                    // read for them.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        File file = new File(upVideo.get(0).getPath());
                        uploadFile(2, file);
                    } else {
                        File file = new File(upVideo.get(0).getAndroidQToPath());
                        uploadFile(2, file);
                    }
                }else{//直接调用
                    // With nothing attached, save runs at once with picture and video empty.
                    save();
                }
                break;
        }
    }

    /**
     * Posts the edit with the token, both ids, the text and the joined upload strings. It runs
     * either after every queued file has uploaded or directly when none were picked.
     */
    void save(){

        user = BaseApplication.getInstance().getUser_2();
        // Without a logged-in user there is no token, so nothing is sent.
        if(user==null){
            return;
        }

        String token = user.getToken();

        showLoading();
        OKHttpUtils.newBuilder().url(BaseConfig.DAKA_TASK_CHUANG_SAVE).post().addParam("token",token)
                .addParam("clockin_id",clockin_id)
                .addParam("task_id",task_id)
                .addParam("content",content)
                .addParam("picture",picture)
                .addParam("video",video)
                .logParams().build().enqueue(new OKHttpCallBack<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                hideLoading();
                // On success two refresh events are posted for other screens, then this one closes
                // 200 ms later.
                if (model.isSuccess()) {
                    showToast("保存成功");
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_DAKA_DATA));
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_DAKA));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 200);
                } else {
                    // Server messages mentioning 登录令牌 (login token) become a login prompt instead
                    // of the raw text.
                    if (model.getMsg().contains("登录令牌")) {
                        showToast("请登录");
                    } else {
                        showToast(model.getMsg());
                    }
                }
            }

            @Override
            public void onError(int what) {
                hideLoading();
                // Shows and logs the code the callback reports.
                showToast("onError:" + what);
                log_e("onError:" + what);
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
     * Sends one file as the multipart field file to FILE_UPLOAD. Type 1 marks an image; any other
     * value is treated as video and decides which result string and queue the callback updates.
     */
    void uploadFile(final int type, File file) {
        log_e("上传文件：");

        //封装参数
        MultipartBody body = null;
        // Image parts are labelled with the type string image, video parts as
        // application/octet-stream.
        if (type == 1) {//上传图片
            body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(),
                            RequestBody.create(file, MediaType.parse("image")))
                    .build();
        } else {//上传视频
            body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(),
                            RequestBody.create(file, MediaType.parse("application/octet-stream")))
                    .build();
        }
        OKHttpUtils.newBuilder().url(BaseConfig.FILE_UPLOAD).postFile()
                .requestBody(body).build().enqueue(new OKHttpCallBack<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> model) {
                log_e("FileResult:" + model.toString());
                // On success the returned data is appended to the matching string, and the file
                // just sent is dropped from the head of its queue.
                if (model.isSuccess()) {
                    //保存
                    if(type==1){
                        // The first result is assigned without a leading comma; later ones are
                        // appended after one.
                        if(isNull(picture)){
                            picture= model.getData();
                        }else{
                            picture+=","+model.getData();
                        }
                        // Removing index 0 advances the queue; otherwise the next step would
                        // upload the same file again.
                        upImages.remove(0);
                    }else{
                        if(isNull(video)){
                            video = model.getData();
                        }else{
                            video+=","+model.getData();
                        }
                        upVideo.remove(0);
                    }
                    // Same order as onClick: remaining images, then videos, then save.
                    if (upImages.size() > 0) {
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
                        save();//直接保存
                    }
                } else {
                    hideLoading();
                    showToast(model.getMsg());
                }
            }

            @Override
            public void onError(int what) {
                // Network or status errors also end the chain without saving.
                hideLoading();
                showError("上传失败(" + what + ")");
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideLoading();
                showError("网络连接失败");
            }
        });
    }

}
