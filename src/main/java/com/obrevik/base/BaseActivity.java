/*
 * Base screen for the app. onCreate loads the current user from BaseApplication, sets the subclass
 * layout and sizes the status-bar spacer, then registers the FINISHI_ALL receiver and the EventBus
 * subscriber; onDestroy undoes both and dismisses any loading dialog. Toast, loading-dialog and
 * logging helpers are shared by all screens. showToast also serves as the route back to login: the
 * message "请登录" opens LoginActivity and broadcasts FINISHI_ALL, which closes every screen whose
 * receiver is registered.
 */
package com.obrevik.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.toast.ToastUtils;
import com.obrevik.base.activity.LoginActivity;
import com.obrevik.base.model.User;
import com.obrevik.base.utils.XtomLogger;
import com.obrevik.base.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses supply the layout, the status-bar spacer and initData. The content view is set in
 * onCreate, so a subclass can bind its views right after super.onCreate; initData runs once the
 * subclass's onCreate is done. Each instance registers with EventBus and finishes on the
 * FINISHI_ALL broadcast.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Takes the runtime subclass name, so log_e in AddStudentActivity tags its lines
     * "AddStudentActivity".
     */
    protected final String TAG = this.getClass().getSimpleName();

    protected Activity mContext;
    /**
     * Read once in onCreate. It is null when nobody is logged in, and a later setUser on the
     * application does not update this copy.
     */
    protected User user;
    /**
     * Created lazily by showLoadingDialog and then reused, so a screen has at most one loading
     * dialog.
     */
    private LoadingDialog loadingDialog;

    private final BroadcastReceiver finishAllReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        user = BaseApplication.getInstance().getUser_2();
        setContentView(getLayoutId());
        View bar = getLayoutBar();
        if (bar != null) {
            // The spacer stands where the status bar is drawn over the title bar.
            ViewGroup.LayoutParams params = bar.getLayoutParams();
            // getIdentifier returns 0 when the dimen is absent. The check keeps 0 from reaching
            // getDimensionPixelSize and leaves a zero-height spacer instead.
            int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
            params.height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
            bar.setLayoutParams(params);
        }
        registerFinishAll();
        // EventBus rejects a subscriber class that has no @Subscribe method. The empty
        // onEventMainThread at the end of this class is what lets every subclass register.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initData();
    }

    /**
     * 收到 FINISHI_ALL 广播时关闭本页
     */
    protected void registerFinishAll() {
        IntentFilter filter = new IntentFilter("FINISHI_ALL");
        // From API 33 the receiver is registered as RECEIVER_NOT_EXPORTED, so broadcasts from
        // other apps are not delivered to it.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(finishAllReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(finishAllReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        try {
            unregisterReceiver(finishAllReceiver);
        } catch (IllegalArgumentException e) {
            // not registered (BaseLoginActivity)
        }
        // Dismissing here keeps a showing dialog from outliving its window when the screen closes
        // during a request.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    //获取布局文件
    protected abstract int getLayoutId();

    //状态栏占位
    protected abstract View getLayoutBar();

    //处理数据
    protected abstract void initData();

    public void showToast(String message) {
        ToastUtils.show(message);
        // Only the exact text "请登录" triggers the redirect. LoginActivity is started before the
        // broadcast, and the broadcast also reaches this screen, so it finishes itself too.
        if ("请登录".equals(message)) {
            startActivity(new Intent(mContext, LoginActivity.class));
            Intent intent = new Intent();
            intent.setAction("FINISHI_ALL");
            sendBroadcast(intent);
        }
    }

    public void showError(String message) {
        showToast(message);
    }

    public void showLoading() {
        showLoadingDialog("加载中...");
    }

    public void showLoadingDialog(String msg) {
        // Showing a dialog on a finishing activity can fail for lack of a valid window, so the
        // call is dropped instead.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(this);
        // The message is updated even when the dialog is already showing, so a second call only
        // changes its text.
        loadingDialog.setMessage(msg);
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    protected void log_e(String str) {
        XtomLogger.e(TAG, str);
    }

    public static boolean isNull(String str) {
        // Whitespace counts as empty: "  " gives true, while " a " gives false.
        return str == null || "".equals(str.trim());
    }

    /*--------------------------------
     * eventbus 封装协议
     ------------------------------*/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel event) {
    }
}
