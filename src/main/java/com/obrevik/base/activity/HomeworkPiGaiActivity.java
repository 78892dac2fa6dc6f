/*
 * Lets the user write correction text for the record whose id arrives as the "id" intent extra,
 * and attach up to 9 images and 9 videos picked through PictureSelector, each shown in its own
 * 3-column grid. On submit it copies both selections into queues and uploads the files one at a
 * time to FILE_UPLOAD, images first and then videos. Each returned value is appended to the
 * comma-joined picture or video string. Once both queues are empty, save() posts the token, id,
 * content, picture and video to PIGAI_ADD. On success it posts a REFRESH_PIGAI EventBus event and
 * finishes after 200 ms. The upload queues and the joined strings are shared state that the
 * chained network callbacks change.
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

public class HomeworkPiGaiActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar)
    ImageView ivBar;

    @BindView(R.id.ev_content)
    EditText evContent;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;

    /**
     * Shows selectImages in rvImage; its item clicks open previews and its add slot starts the
     * image picker.
     */
    private GridImageBigAdapter adapter;
    /**
     * selectImages holds the picker's current result and is replaced with a new list on each pick.
     * upImages is a separate copy made at submit, and uploadFile drains it from the front, so
     * uploading never changes the grid's list.
     */
    private List<LocalMedia> selectImages = new ArrayList<>();
    private List<LocalMedia> upImages = new ArrayList<>();
    /**
     * Caps both the grid's slot count and the picker's maxSelectNum for images.
     */
    int maxImage = 9;

    //视频
    private GridVideoBigAdapter adapterVideo;
    /**
     * Same split as for images: selectVideos backs the video grid, and upVideo is the per-submit
     * upload queue.
     */
    private List<LocalMedia> selectVideos = new ArrayList<>();
    private List<LocalMedia> upVideo = new ArrayList<>();
    int maxVideo = 9;


    /**
     * id is read once in initData and sent unchanged by save(). content is captured when bt_ok is
     * tapped and read later by save(), after the uploads have finished.
     */
    String id, content;

    /**
     * Accumulators for server-returned file values. For example, two image uploads that return "a"
     * and "b" leave picture as "a,b". Both are reset to "" at each submit, so a retry does not
     * repeat entries from a failed attempt.
     */
    String picture = "", video = "";

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activit_homework_pigai;
    }

    @Override
    protected void initData() {
        // Read only here; a missing extra leaves id null for the later request.
        id = getIntent().getStringExtra("id");

        user = BaseApplication.getInstance().getUser_2();
        tvTitle.setText("批改作业");

        //图片适配区
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        rvImage.setLayoutManager(manager);
        adapter = new GridImageBigAdapter(mContext, onAddPicClickListener) {
            @Override
            public void removeImg(int p) {
            }
        };
        // Gives the adapter the current list object; onActivityResult passes the adapter the new
        // list each time it replaces selectImages.
        adapter.setList(selectImages);
        adapter.setSelectMax(maxImage);

        rvImage.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageBigAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Skips the preview when nothing has been picked, so get(position) is never called
                // on an empty list.
                if (selectImages.size() > 0) {
                    LocalMedia media = selectImages.get(position);
                    String pictureType = media.getMimeType();
                    // Branches on the category that PictureSelector derives from the item's MIME
                    // type; any category without a case is ignored.
                    switch (PictureMimeType.getMimeType(pictureType)) {
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(mContext).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            // 预览音频
                            PictureSelector.create(mContext).externalPictureAudio(media.getPath());
                            break;
                        // Opens the gallery preview at the tapped position over the whole list, so
                        // the other picked images can be browsed from there.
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


        //视频适配区
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        rvVideo.setLayoutManager(manager1);

        adapterVideo = new GridVideoBigAdapter(mContext, onAddVideoClickListener) {
            @Override
            public void removeImg(int p) {
            }
        };
        adapterVideo.setList(selectVideos);
        adapterVideo.setSelectMax(maxVideo);

        rvVideo.setAdapter(adapterVideo);
        // Same preview routing as the image grid, but positions index into selectVideos.
        adapterVideo.setOnItemClickListener(new GridVideoBigAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectVideos.size() > 0) {
                    LocalMedia media = selectVideos.get(position);
                    String pictureType = media.getMimeType();
                    switch (PictureMimeType.getMimeType(pictureType)) {
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(mContext).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            // 预览音频
                            PictureSelector.create(mContext).externalPictureAudio(media.getPath());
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

    /**
     * Starts the multi-select image picker. The current picks go in as selectionData, and the
     * result comes back as the complete new selection rather than an addition. Request code 1 must
     * match case 1 in onActivityResult. isAndroidQTransform(true) gives each item the sandbox copy
     * path that the Android Q branch uploads.
     */
    private GridImageBigAdapter.onAddPicClickListener onAddPicClickListener = new GridImageBigAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //打开相册多选图片
            PictureSelector.create(mContext)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(maxImage)
                    .minSelectNum(1)
                    .imageSpanCount(4)// 每行显示个数
                    .isAndroidQTransform(true)
                    .selectionMode(PictureConfig.MULTIPLE)// 多选or单选
                    .isPreviewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .isEnableCrop(false)// 是否裁剪
                    .isCompress(BaseUtil.isCompress())// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// glide 加载宽高
                    .isOpenClickSound(true)// 是否开启点击声音
                    .selectionData(selectImages)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(1);//结果回调onActivityResult code
        }
    };


    /**
     * Video picker counterpart, limited by maxVideo and returning the complete selection under
     * request code 2.
     */
    private GridVideoBigAdapter.onAddPicClickListener onAddVideoClickListener = new GridVideoBigAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //打开相册多选视频
            PictureSelector.create(mContext)
                    .openGallery(PictureMimeType.ofVideo())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(maxVideo)
                    .maxVideoSelectNum(maxVideo)
                    .isUseCustomCamera(true)
                    .videoQuality(1)
                    .minSelectNum(1)
                    .imageSpanCount(4)// 每行显示个数
                    .isAndroidQTransform(true)
                    .selectionMode(PictureConfig.MULTIPLE)// 多选or单选
                    .isPreviewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .isEnableCrop(false)// 是否裁剪
                    .isCompress(BaseUtil.isCompress())// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(160, 160)// glide 加载宽高
                    .isOpenClickSound(true)// 是否开启点击声音
                    .selectionData(selectVideos)// 是否传入已选视频
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(2);//结果回调onActivityResult code
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick leaves both lists and grids unchanged.
        if (resultCode == RESULT_OK) {
            // 图片、视频选择结果回调
            switch (requestCode) {
                case 1:
                    // Replaces the field with the picker's full result, so the adapter has to be
                    // given the new list object before it is refreshed.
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
        }
        // Called for every result, including those this switch ignores, so the base class still
        // receives them.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @BindView fields and the @OnClick handler through
        // HomeworkPiGaiActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清空图片缓存，包括裁剪、压缩后的图片
        PictureFileUtils.deleteAllCacheDirFile(this);
    }

    /**
     * One handler serves both views; the switch on the view id separates back navigation from
     * submit.
     */
    @OnClick({R.id.iv_left, R.id.bt_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.bt_ok:
                content = evContent.getText().toString();
                // Blocks the submit before any upload starts when isNull reports the text as
                // empty.
                if (isNull(content)) {
                    ToastUtils.show("请输入批改内容");
                    return;
                }

                // The strings are reset and the queues rebuilt from the current selections. Each
                // retry therefore starts clean, and later remove(0) calls touch only these copies.
                picture = "";
                video = "";
                upImages.clear();
                upImages.addAll(selectImages);
                upVideo.clear();
                upVideo.addAll(selectVideos);
                showLoadingDialog("正在保存...");
                // Uploads only the head of the queue here; the success callback in uploadFile
                // sends the next file. For example, 2 images and 1 video give upload image 1,
                // image 2, video 1, then save(), four requests in total. With no attachments
                // save() runs at once.
                if (upImages.size() > 0) {
                    //上传
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        //低版本使用压缩后的图片
                        uploadFile(1, new File(upImages.get(0).getCompressPath()));
                    } else {
                        //Android Q及以上使用沙盒路径
                        uploadFile(1, new File(upImages.get(0).getAndroidQToPath()));
                    }
                } else if (upVideo.size() > 0) {
                    // Reached only when no images are queued, so a video-only submit starts with
                    // the video queue.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        //低版本使用原文件
                        uploadFile(2, new File(upVideo.get(0).getPath()));
                    } else {
                        //Android Q及以上使用沙盒路径
                        uploadFile(2, new File(upVideo.get(0).getAndroidQToPath()));
                    }
                } else {
                    save();
                }
                break;
        }
    }

    /**
     * Re-reads the user each time; when it is null, the loading dialog opened at submit is hidden
     * and nothing is sent. picture and video go out as "" when nothing was attached.
     */
    void save() {
        user = BaseApplication.getInstance().getUser_2();
        if (user == null) {
            hideLoading();
            showToast("请登录");
            return;
        }
        String token = user.getToken();

        showLoading();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.PIGAI_ADD)
                .post()
                .addParam("token", token)
                .addParam("id", id)
                .addParam("content", content)
                .addParam("picture", picture)
                .addParam("video", video)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel model) {
                        hideLoading();
                        // On success it notifies any REFRESH_PIGAI subscribers and then closes the
                        // screen through a Handler with a 200 ms delay.
                        if (model.isSuccess()) {
                            showToast("保存成功");
                            EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_PIGAI));
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 200);

                        } else {
                            // Replies whose message contains the login-token phrase are turned
                            // into a login prompt; any other message is shown as returned.
                            if (model.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(model.getMsg());
                            }
                        }
                    }

                    // Non-success responses from the HTTP layer are shown and logged with their
                    // code; onFailure covers I/O failures.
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

    //上传文件
    void uploadFile(int type, File file) {
        // Sends one file as the multipart form field "file". type 1 means image and any other
        // value means video, and the same value later picks the accumulator and queue to update.
        // It calls itself from its own success callback until both queues are empty.
        log_e("上传文件：");
        RequestBody mFileBody;
        // Images are labelled with the bare type "image", and videos are sent as
        // application/octet-stream.
        if (type == 1) {
            mFileBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("image"))).build();
        } else {
            mFileBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("application/octet-stream"))).build();
        }

        OKHttpUtils.newBuilder()
                .url(BaseConfig.FILE_UPLOAD)
                .postFile()
                .requestBody(mFileBody)
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<String>>() {
                    @Override
                    public void onSuccess(BaseModel<String> model) {
                        log_e("FileResult:" + model.toString());
                        // Only a success reply advances the chain. model.getData() is appended to
                        // the matching string and the queue head is dropped; this is correct
                        // because both the submit path and the code below always send get(0).
                        if (model.isSuccess()) {
                            if (type == 1) {
                                //图片
                                if (isNull(picture))
                                    picture = model.getData();
                                else
                                    picture = picture + "," + model.getData();
                                upImages.remove(0);
                            } else {
                                //视频
                                if (isNull(video))
                                    video = model.getData();
                                else
                                    video = video + "," + model.getData();
                                upVideo.remove(0);
                            }

                            // The image queue is drained before any video is sent. When both
                            // queues are empty the chain ends in save(), which sends the joined
                            // strings.
                            if (upImages.size() > 0) {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                    //低版本使用压缩后的图片
                                    File file = new File(upImages.get(0).getCompressPath());
                                    uploadFile(1, file);
                                } else {
                                    //Android Q及以上使用沙盒路径
                                    File file = new File(upImages.get(0).getAndroidQToPath());
                                    uploadFile(1, file);
                                }
                            } else {
                                if (upVideo.size() > 0) {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                        //低版本使用原文件
                                        File file = new File(upVideo.get(0).getPath());
                                        uploadFile(2, file);
                                    } else {
                                        //Android Q及以上使用沙盒路径
                                        File file = new File(upVideo.get(0).getAndroidQToPath());
                                        uploadFile(2, file);
                                    }
                                } else {
                                    save();
                                }
                            }
                        } else {
                            hideLoading();
                            showToast(model.getMsg());
                        }
                    }

                    // HTTP errors and network failures also end the chain without calling save(),
                    // and they hide the loading dialog.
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
}
