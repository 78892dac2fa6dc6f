/*
 * Checks for a newer app build. updateCheck posts the token and version string to APP_UPDATE. When
 * the reply succeeds and its ver_code is greater than the installed versionCode, showUpdate builds
 * an AlertDialog, and its positive button passes download_url to download, which opens it with
 * ACTION_VIEW. Server errors and network failures are only logged. forced_update 1 removes the
 * negative button and turns off back-press cancel.
 */
package com.obrevik.base.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.BaseUtil;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.CheckUpdateResponse;
import com.obrevik.base.model.User;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 检查更新：把当前版本发给 APP_UPDATE，服务器返回的 ver_code 比本机 versionCode 大时弹窗提示，
 * 点“立即更新”用浏览器打开 download_url；forced_update 为 1 时不能取消。
 */
public class UpdateHelper {

    private Activity activity;
    private User user;

    public UpdateHelper(Activity activity, User user) {
        this.activity = activity;
        this.user = user;
    }

    public void updateCheck() {
        // A null user sends an empty token instead of failing.
        OKHttpUtils.newBuilder().url(BaseConfig.APP_UPDATE).post()
                .addParam("token", user == null ? "" : user.getToken())
                .addParam("version", BaseUtil.getAppVersionForSever(activity))
                .logParams().build().enqueue(new OKHttpCallBack<BaseModel<CheckUpdateResponse>>() {
            @Override
            public void onSuccess(BaseModel<CheckUpdateResponse> model) {
                // Compares integer codes, not the version string that was sent. For example, a
                // server code of 12 against an installed 11 shows the dialog, while 11 against 11
                // does nothing.
                if (model.isSuccess() && model.getData() != null
                        && model.getData().getVer_code() > getVersionCode()) {
                    showUpdate(model.getData());
                }
            }

            @Override
            public void onError(int code) {
                XtomLogger.e("UpdateHelper", "onError:" + code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                XtomLogger.e("UpdateHelper", "onFailure:" + e.toString());
            }
        });
    }

    /**
     * Falls back to 0 if the package lookup fails, so any positive ver_code from the server then
     * counts as newer.
     */
    private int getVersionCode() {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private void showUpdate(final CheckUpdateResponse infor) {
        // The reply arrives asynchronously, so the prompt is skipped if the activity is already
        // finishing by then.
        if (activity.isFinishing()) {
            return;
        }
        boolean forced = infor.getForced_update() == 1;
        // ver_no is added after a space only when it is non-empty, for example "发现新版本 2.1";
        // otherwise the base text is used alone.
        String title = "发现新版本" + (TextUtils.isEmpty(infor.getVer_no()) ? "" : " " + infor.getVer_no());
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(infor.getContent())
                .setCancelable(!forced)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(infor.getDownload_url());
                    }
                });
        // With no negative button and setCancelable(false), a forced prompt can only be closed
        // through 立即更新.
        if (!forced) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private void download(String url) {
        // A null or empty URL makes the button do nothing beyond closing the dialog.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("没有可打开下载地址的应用");
        }
    }
}
