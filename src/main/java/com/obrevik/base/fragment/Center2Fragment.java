/*
 * Shows the logged-in user's profile page (name, class time, score and avatar) with links to the
 * profile, messages, password change, about, privacy and logout. init takes the cached user from
 * BaseApplication and paints it at once with setData, then calls clientGet to fetch it again.
 * Pull-to-refresh and a REFRESH_USER event repeat that fetch. The shared user field is the state
 * all these paths read; clientGet replaces it, stores it back in BaseApplication and then
 * repaints. logout posts the token, wipes the saved login and hands over to LoginActivity.
 */
package com.obrevik.base.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.BaseFragment;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.activity.ChangePsdActivity;
import com.obrevik.base.activity.EmX5WebActivity;
import com.obrevik.base.activity.LoginActivity;
import com.obrevik.base.activity.MsgListActivity;
import com.obrevik.base.activity.MyInforActivity;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.User;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.utils.XtomSharedPreferencesUtil;
import com.obrevik.base.view.RoundedImageView;
import com.hjq.toast.ToastUtils;
import com.mylhyl.circledialog.CircleDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.IOException;

import okhttp3.Call;

/**
 * Center2Fragment_ViewBinding fills the view fields from fragment_center2 and sets them to null
 * again on unbind, so any code that touches them must run while the view exists.
 */
public class Center2Fragment extends BaseFragment {

    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.iv_avatar_bg)
    RoundedImageView ivAvatarBg;
    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_psd)
    TextView tvPsd;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.tv_a)
    TextView tvA;
    @BindView(R.id.tv_keshi)
    TextView tvKeshi;
    @BindView(R.id.tv_pingfen)
    TextView tvPingfen;
    @BindView(R.id.tv_wode)
    TextView tvWode;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;


    /**
     * Supplies an empty arguments Bundle. Nothing in this fragment reads it, because the user
     * comes from BaseApplication.
     */
    public static Center2Fragment newInstance() {
        Bundle args = new Bundle();
        Center2Fragment fragment = new Center2Fragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_center2;
    }


    /**
     * The status-bar spacer is sized first. The cached user is then painted before the network
     * round-trip, so the page shows data at once. The listeners are attached last.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        // Looks up the platform's status_bar_height dimension by name. getIdentifier returns 0
        // when it is missing, and then ivBar keeps its layout height.
        int resourceId = mContext.getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            int statusBarHeight = mContext.getResources().getDimensionPixelSize(
                    resourceId);
            // The cast assumes ivBar's parent is a LinearLayout; under any other parent it throws
            // ClassCastException. With a 24dp bar on a 3x screen, the height becomes 72px,
            // matching the status bar.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivBar.getLayoutParams();
            layoutParams.height = statusBarHeight;
            ivBar.setLayoutParams(layoutParams);
        }
        // user is null when nobody is logged in, and then nothing is painted and no request is
        // sent.
        user = BaseApplication.getInstance().getUser_2();
        if (user != null)
            setData();
        if (user != null) {
            // Every clientGet callback calls hideLoading, so this indicator clears on success, on
            // a server error and on a network failure alike.
            showLoading();
            clientGet();
        }

        tvWode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // In a debuggable build, a long press on tvWode shows the current token and copies
                // it to the clipboard as plain text.
                user = BaseApplication.getInstance().getUser_2();
                if (user != null && (mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    ToastUtils.show("token:" + user.getToken());
                    String msg = "token:" + user.getToken();
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);  // 获取系统剪贴板
// 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
                    ClipData clipData = ClipData.newPlainText(null, msg);
// 把剪贴数据集设置（复制）到剪贴板
                    cm.setPrimaryClip(clipData);
                }
                return true;
            }
        });

        // A swipe with no user stops the spinner at once; otherwise the clientGet callbacks stop
        // it.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (user != null)
                    clientGet();
                else
                    refreshLayout.setRefreshing(false);
            }
        });

    }

    /**
     * Shared by init, the refresh listener, the event handler, clientGet, setData and logout. Null
     * means no logged-in user, and each caller of clientGet checks for that first.
     */
    User user;

    /**
     * Posts the current token to CLIENT_GET, which requires user to be non-null. Each callback
     * hides the loading view and stops the refresh spinner before anything else, so a failed
     * request leaves neither showing.
     */
    void clientGet() {
        OKHttpUtils.newBuilder()
                .url(BaseConfig.CLIENT_GET)
                .post()
                .addParam("token", user.getToken())
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<User>>() {
                    @Override
                    public void onSuccess(BaseModel<User> baseModel) {
                        hideLoading();
                        refreshLayout.setRefreshing(false);
                        if (baseModel.isSuccess()) {
                            log_e(baseModel.toString());
                            User user_2 = baseModel.getData();
                            // The returned User takes the token from the user it replaces, so
                            // later fetches and logout keep sending that same token, whatever the
                            // response holds.
                            user_2.setToken(user.getToken());
                            user = user_2;
                            BaseApplication.getInstance().setUser(user);
                            setData();
                        } else
                            showToast(baseModel.getMsg());
                    }

                    @Override
                    public void onError(int errorCode) {
                        hideLoading();
                        refreshLayout.setRefreshing(false);
                        showToast("onError:" + errorCode);
                        log_e("onError:" + errorCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        refreshLayout.setRefreshing(false);
                        showError("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }
                });
    }

    /**
     * Paints user into the views and requires user to be non-null. The profile comes from
     * getUserinfo when it is present, otherwise from getUser_info, which must then be non-null or
     * the first setText throws NullPointerException.
     */
    void setData() {
        ivAvatar.setCornerRadius(100);
        // setImageAlpha takes 0 to 255, so 5 leaves the background avatar at about 2% opacity.
        ivAvatarBg.setImageAlpha(5);
        if (user.getUserinfo() == null) {

            tvName.setText(user.getUser_info().getName());
            tvKeshi.setText(user.getUser_info().getClasstime());
            tvPingfen.setText(user.getUser_info().getScore());
            // displayImage fills ivAvatar from the head image URL, using the options
            // BaseApplication builds around the center_deafaulr_ava drawable.
            ImageLoader.getInstance().displayImage(user.getUser_info().getHeade_image(), ivAvatar, BaseApplication.getInstance().getOptions(R.mipmap.center_deafaulr_ava));
            ImageLoader.getInstance().loadImage(user.getUser_info().getHeade_image(), new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });


        } else {

            // Reads the same getters as the getUser_info branch, this time from getUserinfo.
            tvKeshi.setText(user.getUserinfo().getClasstime());
            tvPingfen.setText(user.getUserinfo().getScore());
            ImageLoader.getInstance().displayImage(user.getUserinfo().getHeade_image(), ivAvatar, BaseApplication.getInstance().getOptions(R.mipmap.center_deafaulr_ava));
            tvName.setText(user.getUserinfo().getName());

            ImageLoader.getInstance().loadImage(user.getUserinfo().getHeade_image(), new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });

        }
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onEventMainThread(EventBusModel messageEvent) {
        switch (messageEvent.getType()) {
            case REFRESH_USER:
                // Refetches the user when another screen posts REFRESH_USER. With no user, nothing
                // is requested.
                if (user == null)
                    user = BaseApplication.getInstance().getUser_2();
                if (user != null)
                    clientGet();
                break;
            default:
                break;
        }
    }

    /**
     * Posts the token to LOGIN_OUT with the loading view shown, and requires user to be non-null.
     * Only a success response logs out; after a server error or a network failure, the user, the
     * saved credentials and the screen stay as they were.
     */
    void logout() {
        showLoading();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.LOGIN_OUT)
                .post()
                .addParam("token", user.getToken())
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        hideLoading();
                        if (baseModel.isSuccess()) {
                            log_e(baseModel.toString());
                            // Clears the app's user and the saved username and password, and
                            // stores isAutoLogin as the string "false" rather than as a boolean.
                            BaseApplication.getInstance().setUser(null);
                            XtomSharedPreferencesUtil.save(mContext, "username", "");
                            XtomSharedPreferencesUtil.save(mContext, "password", "");
                            XtomSharedPreferencesUtil.save(mContext, "isAutoLogin", "false");
                            // Starts LoginActivity and then finishes the host activity, so the
                            // profile screen does not stay on the back stack.
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                        } else
                            showToast(baseModel.getMsg());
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
     * A single handler for the seven views ButterKnife binds to it, branching on the id of the
     * clicked view.
     */
    @OnClick({R.id.iv_avatar, R.id.tv_kefu, R.id.tv_msg, R.id.tv_about, R.id.tv_psd, R.id.bt_ok, R.id.tv_privacy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                startActivity(MyInforActivity.class);
                break;
            case R.id.tv_about:
                // The about-us value comes from the app's config mode and goes in the "path" extra
                // with flag 1. The privacy entry below puts a web link in the same extra with flag
                // 2.
                String value = BaseApplication.getInstance().getBaseConfigMode().getAbout_us().getValue();
                Intent intent = new Intent(getActivity(), EmX5WebActivity.class);
                intent.putExtra("path", value);
                Log.e("点位", "富文本： " + value);
                intent.putExtra("name", "关于我们");
                intent.putExtra("flag", 1);
                startActivity(intent);
                break;
            case R.id.bt_ok:
                // Logout runs only from the confirm button; the cancel listener is empty.
                new CircleDialog.Builder()
                        .setText("确定要退出登录")
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                logout();
                            }
                        })
                        .setNegative("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show(getActivity().getSupportFragmentManager());
                break;
            case R.id.tv_msg:
                startActivity(new Intent(getActivity(), MsgListActivity.class));
                break;
            case R.id.tv_psd:
                startActivity(ChangePsdActivity.class);
                break;
            case R.id.tv_privacy:
                Intent intent2 = new Intent(getActivity(), EmX5WebActivity.class);
                intent2.putExtra("path", BaseConfig.PRIVACY_WEBLINK);
                intent2.putExtra("name", "隐私协议");
                intent2.putExtra("flag", 2);
                startActivity(intent2);
                break;
        }
    }
}
