/*
 * Lets the user edit a check-in task's text and attach images and videos, then uploads the media
 * and saves the task. initData reads the task's id, time and text from the launching Intent and
 * sets up two three-column grids backed by selectImages and selectVideos. The add tiles open the
 * picture selector with request codes 1 and 2, and onActivityResult replaces the matching list.
 * Pressing OK copies both lists into the upImages and upVideo queues. uploadFile then sends one
 * file per request, images first, and appends each returned value to picture or video; once both
 * queues are empty, save posts every field.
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

public class EditTaskActivity extends BaseActivity {

    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ev_content)
    EditText evContent;
    @BindView(R.id.bt_ok)
    Button btOk;
    /**
     * Read from the editor only when OK is pressed, then sent as-is by save.
     */
    String content;

    /**
     * Task key and time come unchanged from the Intent extras and are sent back in save.
     */
    String id;
    String time;
    String[] imagePaths;
    String[] videoPaths;

    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    private GridImageBigAdapter adapter;
    /**
     * Shown in the image grid and passed back to the picker as its preselection; onActivityResult
     * replaces this reference, so the adapter must be given the new list.
     */
    private List<LocalMedia> selectImages = new ArrayList<>();
    /**
     * Upload queue copied from selectImages on each OK press; uploadFile removes the head only
     * after that file uploads successfully.
     */
    private List<LocalMedia> upImages = new ArrayList<>();
    /**
     * Caps both the picker's selection count and the number of grid tiles.
     */
    int maxImage = 9;

    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    private GridVideoBigAdapter adapterVideo;
    private List<LocalMedia> selectVideos = new ArrayList<>();
    /**
     * Video upload queue, consumed the same way as upImages once the image queue is empty.
     */
    private List<LocalMedia> upVideo = new ArrayList<>();
    int maxVideo = 9;

    /**
     * Comma-joined values returned by the upload endpoint, for example "a,b" after two images;
     * cleared on every OK press so a retry starts fresh.
     */
    String picture = "";
    String video = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and registers the @OnClick handler through
        // EditTaskActivity_ViewBinding, which looks up each view by id.
        ButterKnife.bind(this);
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the picker's cache directory, so compressed and sandbox-copied files only exist
        // while this screen is alive.
        PictureFileUtils.deleteAllCacheDirFile(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activit_edit_task;
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        time = getIntent().getStringExtra("time");
        imagePaths = getIntent().getStringArrayExtra("img");
        videoPaths = getIntent().getStringArrayExtra("video");
        String content = getIntent().getStringExtra("content");
        // Prefills the editor unless the passed text contains the placeholder phrase, so a task
        // that was never set starts blank.
        if (!content.contains("未设置打卡任务")) evContent.setText(content);

        user = BaseApplication.getInstance().getUser_2();
        tvTitle.setText("编辑任务");

        // Three columns, vertical, not reversed; the same layout is used for the video grid below.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(mContext, 3,
                GridLayoutManager.VERTICAL, false);
        rvImage.setLayoutManager(gridLayoutManager);
        adapter = new GridImageBigAdapter(mContext, onAddPicClickListener) {
            @Override
            public void removeImg(int iPosition) {
            }
        };
        // The adapter keeps this list reference, which is why onActivityResult calls setList again
        // after swapping lists.
        adapter.setList(selectImages);
        adapter.setSelectMax(maxImage);
        rvImage.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageBigAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards against clicks while no media is selected.
                if (selectImages.size() > 0) {
                    LocalMedia media = selectImages.get(position);
                    String pictureType = media.getMimeType();
                    // Chooses the preview by the item's MIME category: video and audio go to the
                    // external players, images to the in-app gallery preview starting at the
                    // tapped position.
                    switch (PictureMimeType.getMimeType(pictureType)) {
                        case PictureConfig.TYPE_VIDEO:
                            PictureSelector.create(mContext)
                                    .externalPictureVideo(media.getPath());
                            break;

                        case PictureConfig.TYPE_AUDIO:
                            PictureSelector.create(mContext)
                                    .externalPictureAudio(media.getPath());
                            break;

                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(mContext)
                                    .themeStyle(R.style.picture_default_style)
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(position, selectImages);
                            break;
                    }
                }
            }
        });

        FullyGridLayoutManager gridLayoutManager1 = new FullyGridLayoutManager(mContext, 3,
                GridLayoutManager.VERTICAL, false);
        rvVideo.setLayoutManager(gridLayoutManager1);
        // removeImg is overridden with an empty body here as well.
        adapterVideo = new GridVideoBigAdapter(mContext, onAddVideoClickListener) {
            @Override
            public void removeImg(int iPosition) {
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
                    switch (PictureMimeType.getMimeType(pictureType)) {
                        case PictureConfig.TYPE_VIDEO:
                            PictureSelector.create(mContext)
                                    .externalPictureVideo(media.getPath());
                            break;

                        case PictureConfig.TYPE_AUDIO:
                            PictureSelector.create(mContext)
                                    .externalPictureAudio(media.getPath());
                            break;

                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves the previous selection untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The codes match forResult(1) for images and forResult(2) for videos in the
                // add-click listeners.
                case 1:
                    // 图片选择结果回调
                    selectImages = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectImages);
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    // 视频选择
                    selectVideos = PictureSelector.obtainMultipleResult(data);
                    adapterVideo.setList(selectVideos);
                    adapterVideo.notifyDataSetChanged();
                    break;
            }

        }
        // The base class is called after the lists are updated, whatever the result code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens a multi-select image gallery with the camera enabled and cropping off; compression
     * follows BaseUtil.isCompress, and files under 100 KB are not compressed.
     */
    private GridImageBigAdapter.onAddPicClickListener onAddPicClickListener = new GridImageBigAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(mContext)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(maxImage)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作
                    .selectionMode(PictureConfig.MULTIPLE)// 多选
                    .isPreviewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .isEnableCrop(false)// 是否开启裁剪
                    .isCompress(BaseUtil.isCompress())// 是否开启压缩
                    .synOrAsy(true)// 同步或异步压缩
                    .glideOverride(160, 160)// glide 加载宽高
                    .isOpenClickSound(true)// 是否开启点击声音
                    .selectionData(selectImages)// 传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(1);
        }
    };

    /**
     * Video counterpart of the image picker: uses the custom camera at quality 1, and results come
     * back under request code 2.
     */
    private GridVideoBigAdapter.onAddPicClickListener onAddVideoClickListener = new GridVideoBigAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(mContext)
                    .openGallery(PictureMimeType.ofVideo())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(maxVideo)// 最大选择数量
                    .maxVideoSelectNum(maxVideo) // 视频最大选择数量
                    .isUseCustomCamera(true)// 是否使用自定义相机
                    .videoQuality(1)//录制视频画质 0 or 1
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作
                    .selectionMode(PictureConfig.MULTIPLE)// 多选
                    .isPreviewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .isEnableCrop(false)// 是否开启裁剪
                    .isCompress(BaseUtil.isCompress())// 是否开启压缩
                    .synOrAsy(true)// 同步或异步压缩
                    .glideOverride(160, 160)// glide 加载宽高
                    .isOpenClickSound(true)// 是否开启点击声音
                    .selectionData(selectVideos)// 传入已选视频
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(2);
        }
    };

    @OnClick({R.id.iv_left, R.id.bt_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.bt_ok:
                // An empty text stops here with a prompt, before any upload starts.
                content = evContent.getText().toString();
                if (isNull(content)) {
                    ToastUtils.show("请输入打卡任务");
                    return;
                }
                // Resets the accumulated values and rebuilds both queues, so earlier partial
                // uploads are discarded and every selected file is sent again.
                picture = "";
                video = "";
                upImages.clear();
                upImages.addAll(selectImages);
                upVideo.clear();
                upVideo.addAll(selectVideos);
                showLoadingDialog("正在保存...");
                // Images go before videos. From API 29 the sandbox copy (made because
                // isAndroidQTransform is true) is uploaded; below that, the compressed path is
                // used for images and the original path for videos.
                if (upImages.size() > 0) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        File file = new File(upImages.get(0).getAndroidQToPath());
                        uploadFile(1, file);
                    } else {
                        File file = new File(upImages.get(0).getCompressPath());
                        uploadFile(1, file);
                    }
                } else if (upVideo.size() > 0) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        File file = new File(upVideo.get(0).getAndroidQToPath());
                        uploadFile(2, file);
                    } else {
                        File file = new File(upVideo.get(0).getPath());
                        uploadFile(2, file);
                    }
                } else {
                    // With no media, picture and video stay empty strings and the task is saved at
                    // once.
                    save();
                }
                break;
        }
    }

    void save() {
        // The user is read again at save time; without a user nothing is sent.
        user = BaseApplication.getInstance().getUser_2();
        if (user == null) return;
        String token = user.getToken();
        showLoading();
        // Sends the text together with the comma-joined media values built up by the upload chain.
        OKHttpUtils.newBuilder()
                .url(BaseConfig.DAKA_TASK_SAVE)
                .post()
                .addParam("token", token)
                .addParam("id", id)
                .addParam("time", time)
                .addParam("content", content)
                .addParam("picture", picture)
                .addParam("video", video)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            showToast("保存成功");
                            // Two refresh events are posted so that subscribers elsewhere reload
                            // their check-in data.
                            EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_DAKA_DATA));
                            EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_DAKA));
                            // Closes the screen after a 200 ms delay, giving the success toast
                            // time to appear first.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 200);
                        } else if (model.getMsg().contains("登录令牌")) {
                            showToast("请登录");
                        } else {
                            showToast(model.getMsg());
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

    /**
     * Uploads one file as the multipart field "file" and, on success, starts the next upload or
     * calls save, so only one request is in flight at a time. iType 1 means image; any other value
     * means video.
     */
    void uploadFile(int iType, File file) {
        log_e("上传文件：");
        MultipartBody multipartBody = null;
        // Images are sent with the media type "image" and all other files with
        // "application/octet-stream".
        if (iType == 1) {
            multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(),
                            RequestBody.create(file, MediaType.parse("image")))
                    .build();
        } else {
            multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(),
                            RequestBody.create(file, MediaType.parse("application/octet-stream")))
                    .build();
        }
        OKHttpUtils.newBuilder()
                .url(BaseConfig.FILE_UPLOAD)
                .postFile()
                .requestBody(multipartBody)
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<String>>() {
                    @Override
                    public void onSuccess(BaseModel<String> model) {
                        log_e("FileResult:" + model.toString());
                        if (model.isSuccess()) {
                            // The first result becomes the whole value, and later ones are added
                            // after a comma: "u1", then "u1,u2".
                            if (iType == 1) {
                                if (isNull(picture)) {
                                    picture = model.getData();
                                } else {
                                    picture = picture + "," + model.getData();
                                }
                                // The head is removed only here, after success, so the next call
                                // picks up the following file.
                                upImages.remove(0);
                            } else {
                                if (isNull(video)) {
                                    video = model.getData();
                                } else {
                                    video = video + "," + model.getData();
                                }
                                upVideo.remove(0);
                            }

                            // Same selection as in onClick: the recursion drains the images, then
                            // the videos, and calls save once both queues are empty.
                            if (upImages.size() > 0) {
                                if (Build.VERSION.SDK_INT >= 29) {
                                    File file = new File(upImages.get(0).getAndroidQToPath());
                                    uploadFile(1, file);
                                } else {
                                    File file = new File(upImages.get(0).getCompressPath());
                                    uploadFile(1, file);
                                }
                            } else if (upVideo.size() > 0) {
                                if (Build.VERSION.SDK_INT >= 29) {
                                    File file = new File(upVideo.get(0).getAndroidQToPath());
                                    uploadFile(2, file);
                                } else {
                                    File file = new File(upVideo.get(0).getPath());
                                    uploadFile(2, file);
                                }
                            } else {
                                save();
                            }
                        } else {
                            // A rejected upload ends the chain; the partial picture and video
                            // values are reset on the next OK press.
                            hideLoading();
                            showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void onError(int code) {
                        // Transport errors also end the chain without a retry and only hide the
                        // loading dialog.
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

}
