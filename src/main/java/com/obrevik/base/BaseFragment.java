/*
 * Serves as the shared base for the app's fragments. It inflates the layout a subclass names,
 * binds views with ButterKnife, then calls initData and, once the view exists, init. It registers
 * with the default EventBus in onCreate and unregisters in onDestroy. It keeps one lazily created
 * loading dialog and one progress dialog per fragment, both dismissed on destroy. A 请登录 toast also
 * opens the login screen.
 */
package com.obrevik.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.obrevik.base.activity.LoginActivity;
import com.obrevik.base.utils.XtomLogger;
import com.obrevik.base.view.LoadingDialog;
import com.obrevik.base.view.ProgressDialog;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {

    /**
     * Resolved per instance, so log lines carry the concrete subclass name rather than
     * BaseFragment.
     */
    protected final String TAG = this.getClass().getSimpleName();

    public View view;
    public Context mContext;
    private LoadingDialog loadingDialog;
    private ProgressDialog progressDialog;

    protected static final String BUNDLE_KEY = "/bundle/key";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Subclasses inherit the @Subscribe method below, so registration always finds a
        // subscriber method. It must stay paired with the unregister in onDestroy, or the bus
        // keeps this fragment reachable.
        EventBus.getDefault().register(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens before initData, and initData runs before this method returns. So
        // initData executes before init, which waits for onViewCreated, and it cannot rely on
        // anything init sets up.
        view = inflater.inflate(getLayoutId(), container, false);
        //绑定
        ButterKnife.bind(this, view);
        //处理数据
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(savedInstanceState);
    }


    //获取布局文件
    protected abstract int getLayoutId();

    //初始化控件
    protected abstract void init(Bundle savedInstanceState);

    //处理数据
    protected abstract void initData();

    /**
     * Searches only the inflated root. Before onCreateView, or after onDestroy clears view, this
     * throws a NullPointerException.
     */
    protected View findViewById(int viewId) {
        return view.findViewById(viewId);
    }

    public void showToast(String message) {
        ToastUtils.show(message);
        // Only the exact text 请登录 triggers the redirect, and isAdded ensures getActivity is
        // non-null. The message must not be null, since equals is called on it.
        if (message.equals("请登录") && isAdded()) {
            Intent intent_main = new Intent(mContext, LoginActivity.class);
            startActivity(intent_main);
            Intent intent = new Intent();
            // Sent after the login activity starts; receivers react only if they register for this
            // exact action string.
            intent.setAction("FINISHI_ALL");
            getActivity().sendBroadcast(intent);
        }
    }

    public void showError(String message) {
        showToast(message);
    }

    public void showLoading() {
        showLoadingDialog();
    }

    public void hideLoading() {
        dissMissDialog();
    }

    public void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    /**
     * Reuses a single dialog; calling again while it is showing only updates the message.
     */
    public void showLoadingDialog(String msg) {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setMessage(msg);
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    public void dissMissDialog() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        view = null;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    public void showProgress() {
        if (progressDialog == null)
            progressDialog = new ProgressDialog(getActivity());
        // The animation restarts on every call, even when the dialog is already showing.
        // hideProgress releases it before dismissing.
        progressDialog.getProgressBar().performAnimation();
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.getProgressBar().releaseAnimation();
            progressDialog.dismiss();
        }
    }

    public void onProgress(int progress) {
        if (progressDialog != null) {
            progressDialog.updateProgress(progress);
        }
    }

    public void startActivity(Class<?> cls) {
        this.startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        this.startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        this.startActivityForResult(intent, requestCode);
    }


    protected void log_e(String str) {
        XtomLogger.e(TAG, str);
    }


    /**
     * Whitespace-only text counts as empty: "  " trims to "" and returns true.
     */
    public static final boolean isNull(String str) {
        return str == null || "".equals(str.trim());
    }

    /*--------------------------------
     * eventbus 封装协议
     ------------------------------*/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
            default:
                break;
        }
    }

}
