/*
 * Shows and edits the signed-in user's profile: a name, a phone number, a second name field
 * (tv_nick) and an avatar image. initData fetches the profile with clientGet, and setData copies
 * it into the views. Tapping a text row opens an input dialog that changes only the on-screen
 * text. Picking an avatar crops it, shows it and uploads it at once, keeping the returned value in
 * heade_image. Pressing bt_ok sends the view texts and heade_image through clientSave, then
 * broadcasts a REFRESH_USER event and closes the screen.
 */
package com.obrevik.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.User;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.utils.GlideEngine;
import com.obrevik.base.view.RoundedImageView;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnInputClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;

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
 * Description: <个人资料><br>
 */
public class MyInforActivity extends BaseActivity {
    /**
     * Filled in by MyInforActivity_ViewBinding when ButterKnife.bind runs in onCreate, so these
     * views are null before that call.
     */
    @BindView(R.id.iv_left) ImageView ivLeft;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_right) TextView tvRight;
    @BindView(R.id.iv_avatar) RoundedImageView ivAvatar;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.iv_bar) ImageView ivBar;
    @BindView(R.id.tv_mobile) TextView tvMobile;
    @BindView(R.id.tv_nick) TextView tvNick;
    @BindView(R.id.bt_ok) Button btOk;
    /**
     * The last picker result, passed back to the picker as selectionData so a reopened gallery
     * shows the earlier choice as selected.
     */
    private List<LocalMedia> selectImages = new ArrayList<>();
    /**
     * Avatar value sent as heade_image by clientSave. It is set first from the loaded profile in
     * setData, and replaced only when an upload succeeds. If an upload fails, the old value stays
     * even though the new picture is already on screen.
     */
    String heade_image="";


    @Override
    protected View getLayoutBar() {
        // Hands the ivBar view to BaseActivity as this screen's bar view.
        return ivBar;
    }

    @Override
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
        }
    }

    @Override
    protected void initData() {
        // When no user is stored, no request is made and every field stays empty.
        user = BaseApplication.getInstance().getUser_2();
        tvTitle.setText("个人信息");
        if (user != null) clientGet();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate, which lets the base class set up the content view that
        // the lookups search.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_center;
    }

    /**
     * tv_right is bound here but has no case in the switch below, so tapping it does nothing.
     */
    @OnClick({R.id.bt_ok,R.id.iv_avatar,R.id.iv_left, R.id.tv_right, R.id.tv_name, R.id.tv_mobile, R.id.tv_nick})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // Each of the three text rows follows the same pattern: the positive input only
            // replaces the row's text, and nothing reaches the server until bt_ok is pressed.
            case R.id.tv_name:
                //<姓名>
                new CircleDialog.Builder().setInputHeight(100)
                        .setInputHint("姓名")
                        .setPositiveInput("确定",
                                new OnInputClickListener() {
                                    @Override
                                    public void onClick(String text, View v) {
                                        tvName.setText(text);
                                        // The keyboard is hidden 200 ms later rather than at once,
                                        // with tvTitle passed as the view the hide call works
                                        // from.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                BaseUtil.hideInput(mContext, tvTitle);
                                            }
                                        }, 200);
                                    }
                                })
                        .setNegative("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show(getSupportFragmentManager());
                break;
            case R.id.tv_mobile:
                //<手机号>
                new CircleDialog.Builder()
                        .setInputHeight(100)
                        .setInputHint("手机号")
                        .setPositiveInput("确定",
                                new OnInputClickListener() {
                                    @Override
                                    public void onClick(String text, View v) {
                                        tvMobile.setText(text);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                BaseUtil.hideInput(mContext, tvTitle);
                                            }
                                        }, 200);
                                    }
                                })
                        .setNegative("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show(getSupportFragmentManager());
                break;
            case R.id.tv_nick:
                //<昵称>
                new CircleDialog.Builder()
                        .setInputHeight(100)
                        .setInputHint("昵称")
                        .setPositiveInput("确定",
                                new OnInputClickListener() {
                                    @Override
                                    public void onClick(String text, View v) {
                                        tvNick.setText(text);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                BaseUtil.hideInput(mContext, tvTitle);
                                            }
                                        }, 200);
                                    }
                                })
                        .setNegative("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show(getSupportFragmentManager());
                break;
            case R.id.iv_avatar:
                // Opens a single-image picker (camera allowed) that enforces a 1:1 crop with a
                // circular dim layer. The request code 1 is what onActivityResult matches to
                // handle the result.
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
                        .isEnableCrop(true)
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
            // Name and phone must be non-empty according to isNull. The tv_nick text is sent as it
            // is, even when empty.
            case R.id.bt_ok:
                //保存
                String name=tvName.getText().toString();
                if(isNull(name)) {
                    ToastUtils.show("请输入姓名");
                    return;
                }
                String mobile=tvMobile.getText().toString();
                if(isNull(mobile)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                // Sends the view texts rather than the loaded profile, so edits made in the
                // dialogs are what get saved.
                clientSave(name,mobile,tvNick.getText().toString());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK result returns at once, so super.onActivityResult is called only for OK
        // results.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // 图片选择
                    selectImages = PictureSelector.obtainMultipleResult(data);
                    // Uses the cropped file's path, because cropping is enabled, and shows it
                    // immediately, before the upload finishes.
                    ImageLoader.getInstance().displayImage("file://"+selectImages.get(0).getCutPath(),
                            ivAvatar, BaseApplication.getInstance().getOptions(R.mipmap.edit_avatar));
                    showLoadingDialog("正在提交");
                    // Upload starts after the loading dialog is shown. Every callback in
                    // uploadFile calls hideLoading to close it again.
                    uploadFile(new File(selectImages.get(0).getCutPath()));
                    break;
                default:
                    break;
            }
        } else {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Posts the file as one multipart form part named "file" to BaseConfig.FILE_UPLOAD. The
     * callbacks run asynchronously, so a save pressed before success still sends the previous
     * heade_image.
     */
    void uploadFile(File file){
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image"), file))
                .build();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.FILE_UPLOAD).postFile()
                .requestBody(body)
                .build().enqueue(new OKHttpCallBack<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> data) {
                log_e("FileResult:"+data.toString());
                hideLoading();
                if (data.isSuccess()) {
                    // The returned string becomes the avatar value stored by the next clientSave.
                    // The upload alone does not change the profile.
                    heade_image=data.getData();
                } else {
                    showToast(data.getMsg());
                }
            }
            @Override
            public void onError(int error_code) {
                hideLoading();
                showError("上传失败("+error_code+")");
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideLoading();
                showError("网络连接失败");
            }
        });
    }

    /**
     * Needs a non-null user for its token. initData calls this only after checking that.
     */
    void clientGet() {
        showLoading();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.CLIENT_GET)
                .post()
                .addParam("token",user.getToken())
                .logParams()
                .build().enqueue(new OKHttpCallBack<BaseModel<User>>() {
            @Override
            public void onSuccess(BaseModel<User> data) {
                hideLoading();
                if (data.isSuccess()) {
                    log_e(data.toString());
                    User u=data.getData();
                    // The returned User gets the current token before it replaces the field. Later
                    // requests, such as clientSave, read user.getToken().
                    u.setToken(user.getToken());
                    user=u;
                    // Stores the refreshed user globally so other screens read the same data.
                    BaseApplication.getInstance().setUser(user);
                    setData();
                } else {
                    showToast(data.getMsg());
                }
            }
            @Override
            public void onError(int error_code) {
                hideLoading();
                showToast("onError:" + error_code);
                log_e("onError:" + error_code);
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
     * Requires user.getUserinfo() to be set, which only happens through a successful clientGet.
     */
    void setData() {
        ivAvatar.setCornerRadius(100);
        ImageLoader.getInstance().displayImage(user.getUserinfo().getHeade_image(),
                ivAvatar, BaseApplication.getInstance().getOptions(R.mipmap.edit_avatar));
        tvName.setText(user.getUserinfo().getName());
        tvMobile.setText(user.getUserinfo().getPhone());
        tvNick.setText(user.getUserinfo().getName2());
        // Seeds the avatar value with the server's current image, so saving without picking a new
        // avatar sends the existing one back.
        heade_image=user.getUserinfo().getHeade_image();
    }

    /**
     * Also reads user.getUserinfo().getId(), so it depends on clientGet having filled the user.
     * The id, token and heade_image travel alongside the three edited values.
     */
    void clientSave(String name,String phone,String nick) {
        showLoading();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.CLIENT_SAVE)
                .post()
                .addParam("token",user.getToken())
                .addParam("id",user.getUserinfo().getId())
                .addParam("phone",phone)
                .addParam("name",name)
                .addParam("name2",nick)
                .addParam("heade_image",heade_image)
                .logParams()
                .build().enqueue(new OKHttpCallBack<BaseModel<User>>() {
            @Override
            public void onSuccess(BaseModel<User> data) {
                hideLoading();
                if (data.isSuccess()) {
                    log_e(data.toString());
                    showToast("保存成功");
                    // Lets subscribers of REFRESH_USER reload their user data after the save.
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_USER));
                    // The screen closes 500 ms after the success toast, not right away.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 500);
                } else {
                    showToast(data.getMsg());
                }
            }
            @Override
            public void onError(int error_code) {
                hideLoading();
                showToast("onError:" + error_code);
                log_e("onError:" + error_code);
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
