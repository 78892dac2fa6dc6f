/*
 * Splash screen that asks for storage, camera and phone-call permissions, plays the logo
 * animation, then fetches the base configuration before deciding where to go. Whatever the
 * permission or configuration result, control continues along initData, init, animation end,
 * getInfor, toAdvertisement and checkLogin, so the branches only decide the destination. When the
 * auto-login flag is set, checkLogin resends the phone and password saved by the login screen and
 * opens the main screen on success; every other outcome opens the login screen. Both exits finish
 * this activity.
 */
package com.obrevik.base.activity;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.BaseUtil;
import com.obrevik.base.R;
import com.obrevik.base.model.BaseConfigMode;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.User;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.utils.XtomSharedPreferencesUtil;
import com.hjq.toast.ToastUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class LogoActivity extends BaseActivity implements AMapLocationListener {
    @BindView(R.id.imageview)
    ImageView imageview;
    private boolean isShowed;
    private boolean isAutomaticLogin = false;
    //定位
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    Handler mHandler = new Handler() {

        public void dispatchMessage(android.os.Message msg) {
            switch (msg.what) {
                //开始定位
                case 0:
                    log_e("正在定位...");
                    break;
                //定位完成
                case 1:
                    AMapLocation location = (AMapLocation) msg.obj;
                    log_e("定位成功...." + location.getAddress());
                    XtomSharedPreferencesUtil.save(mContext, "lng", String.valueOf(location.getLongitude()));
                    XtomSharedPreferencesUtil.save(mContext, "lat", String.valueOf(location.getLatitude()));
                    XtomSharedPreferencesUtil.save(mContext, "city", location.getCity());
                    XtomSharedPreferencesUtil.save(mContext, "province", location.getProvince());
                    XtomSharedPreferencesUtil.save(mContext, "district", location.getDistrict());
                    XtomSharedPreferencesUtil.save(mContext, "street", location.getStreet());
                    break;
                case 2:
                    log_e("定位停止...");
                    break;
                default:
                    break;
            }
        }

        ;
    };


    /**
     * Both outcomes of the permission request lead to init, so a denial only shows which
     * permissions were refused and the splash carries on.
     */
    @Override
    protected void initData() {
        // 动态请求权限
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
                                .permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest
                                .permission.CALL_PHONE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        // On grant, a fixed app folder under the external storage path is created
                        // before continuing.
                        File dirTemp = new File(BaseUtil.getSDPath() + "/" + "jwgl");
                        log_e(dirTemp.getAbsolutePath());
                        BaseUtil.makeDir(dirTemp);
                        init();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        log_e("拒绝权限------------------>");
                        ToastUtils.show(permissions.toString() + "权限被拒绝");
                        init();
                    }
                });

    }

    /**
     * The animation listener drives the next step: getInfor runs only when the logo animation
     * ends.
     */
    private void init() {
        Animation ani = AnimationUtils.loadAnimation(this, R.anim.logo);
        ani.setAnimationListener(new StartAnimationListener());
        imageview.startAnimation(ani);
    }

    /**
     * Binds imageview so init can start the animation on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * This screen has no bar view, so null is returned to the base class.
     */
    @Override
    protected View getLayoutBar() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logo;
    }

    /**
     * Only the end callback does anything; it starts the configuration request.
     */
    private class StartAnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(android.view.animation.Animation animation) {

        }

        @Override
        public void onAnimationEnd(android.view.animation.Animation animation) {
            getInfor();
        }

        @Override
        public void onAnimationRepeat(android.view.animation.Animation animation) {

        }
    }

    /**
     * Resets isShowed to false when no version is saved or the saved one differs from the current
     * one; for example, saved 1.0 and current 1.1 gives a reset.
     */
    private void toAdvertisement() {
        String nowCode = XtomSharedPreferencesUtil.get(mContext, "version");
        if (isNull(nowCode) || !nowCode.equals(BaseUtil.getAppVersionForSever(mContext))) {
            XtomSharedPreferencesUtil.save(mContext, "isShowed", "false");
        }
        // Records the current version so the next launch with the same version leaves isShowed as
        // it is.
        XtomSharedPreferencesUtil.save(mContext, "version", BaseUtil.getAppVersionForSever(mContext));
        // Continues straight to the login decision once the version bookkeeping is done.
        checkLogin();
    }

    void checkLogin() {
        if (isAutoLogin()) {
            // 自动登录
            XtomSharedPreferencesUtil.get(LogoActivity.this, "login_type");
            // Credentials saved by the login screen after a successful manual login; if either is
            // missing, the user must log in again.
            String username = XtomSharedPreferencesUtil.get(LogoActivity.this, "username");
            String password = XtomSharedPreferencesUtil.get(LogoActivity.this, "password");
            if (isNull(username) || isNull(password)) {
                toLogin();
            } else {
                BaseUtil.getAppVersionForSever(mContext);
                // Replays the login request with the saved phone and password; success stores the
                // returned user in the application and opens the main screen.
                OKHttpUtils.newBuilder().url(BaseConfig.LOGIN).post()
                        .addParam("phone", username)
                        .addParam("password", password)
                        .build().enqueue(new OKHttpCallBack<BaseModel<User>>() {
                    @Override
                    public void onSuccess(BaseModel<User> response) {
                        hideLoading();
                        log_e("登录--"+response.toString());
                        // A reply without the success flag falls back to the login screen so the
                        // user can enter details again.
                        if (response.isSuccess()) {
                            BaseApplication.getInstance().setUser(response.getData());
                            toMain();
                        } else {
                            toLogin();
                        }

                    }

                    // An error status and a network failure both lead to the login screen too, so
                    // the splash does not stay open once this request returns.
                    @Override
                    public void onError(int statusCode) {
                        hideLoading();
                        toLogin();
                        log_e("onError:" + statusCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        showError("网络连接失败");
                        log_e("onFailure:" + e.toString());
                        toLogin();
                    }
                });
            }
        } else {
            // Without the flag, any user held by the application is cleared and the flag is
            // written out as false, so a missing value becomes an explicit false.
            BaseApplication.getInstance().setUser(null);
            XtomSharedPreferencesUtil.save(mContext, "isAutoLogin", "false");
            toLogin();
        }
    }

    /**
     * Only the exact string true enables auto-login; null or any other value gives false, and
     * comparing from the literal avoids a null check.
     */
    private boolean isAutoLogin() {
        String isAuto = XtomSharedPreferencesUtil.get(mContext, "isAutoLogin");
        isAutomaticLogin = "true".equals(isAuto);
        return isAutomaticLogin;
    }

    /**
     * Finishing removes the splash from the back stack, so Back from the login screen does not
     * return to it.
     */
    private void toLogin() {
        startActivity(LoginActivity.class);
        finish();
    }

    /**
     * Also finishes the splash, unlike the login screen's toMain, whose caller finishes it
     * separately.
     */
    void toMain() {
        startActivity(Main1Activity.class);
        finish();
    }

    private void startLocation() throws Exception {
        //初始化定位
        locationClient = new AMapLocationClient(mContext);
        locationOption = new AMapLocationClientOption();
        //设置定位模式
        locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位监听
        locationClient.setLocationListener(this);
        //设置是否返回地址信息
        locationOption.setNeedAddress(true);

        //设置定位间隔,单位毫秒
        String time = "1000";
        // 一次定位
        locationOption.setOnceLocation(true);
        locationOption.setGpsFirst(false);

        if (!TextUtils.isEmpty(time)) {
            locationOption.setInterval(Long.valueOf(time));
        }
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
        mHandler.sendEmptyMessage(0);
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        // 停止定位
        if (locationClient != null) {
            locationClient.stopLocation();
            mHandler.sendEmptyMessage(2);
        } else {
            return;
        }
        // 销毁定位客户端。
        locationClient.onDestroy();
        locationClient = null;
        locationOption = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (null != aMapLocation) {
            Message message = mHandler.obtainMessage();
            message.obj = aMapLocation;
            message.what = 1;
            mHandler.sendMessage(message);
        }
    }

    /**
     * Fetches the server configuration and, on success, stores its data in the application. A
     * failure, an error status and a reply without the success flag all still reach
     * toAdvertisement, so startup never waits on this request beyond its completion.
     */
    void getInfor() {
        OKHttpUtils.newBuilder().url(BaseConfig.BASE_CONFIG).post()
                .logParams().build().enqueue(new OKHttpCallBack<BaseModel<BaseConfigMode>>() {
            @Override
            public void onSuccess(BaseModel<BaseConfigMode> response) {
                hideLoading();
                if (response.isSuccess()) {
                    BaseConfigMode data = response.getData();
                    BaseApplication.getInstance().setBaseConfigMode(data);
                    toAdvertisement();
                } else {
                    toAdvertisement();
                }
            }

            @Override
            public void onError(int statusCode) {
                toAdvertisement();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                toAdvertisement();
            }
        });
    }
}
