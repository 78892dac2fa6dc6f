/*
 * Validates three password inputs when the submit button is tapped. When all checks pass, it posts
 * the old and new passwords with the current user's token, and the server's response decides
 * whether the screen closes. onViewClicked handles both the back arrow and the submit button, and
 * changePsd sends the request. Its callback hides the loading indicator on every outcome.
 */
package com.obrevik.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.R;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.utils.XtomSharedPreferencesUtil;
import com.hjq.toast.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 修改密码：原密码 + 新密码两次，提交 CHANGE_PSD；成功后保存的登录密码换成新密码
 */
public class ChangePsdActivity extends BaseActivity {
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ev_psd)
    EditText evPsd;
    @BindView(R.id.ev_password0)
    EditText evPassword0;
    @BindView(R.id.ev_password1)
    EditText evPassword1;
    @BindView(R.id.bt_ok)
    Button btOk;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_psd;
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("修改密码");
    }

    /**
     * Checks run in this order: old, new, confirm, then match. The first failure shows its toast
     * and returns without sending a request. For example, new "abc123" with confirm "abc124"
     * passes the empty checks and stops at 两次密码不一致.
     */
    @OnClick({R.id.iv_left, R.id.bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.bt_ok:
                String old = evPsd.getText().toString();
                if (isNull(old)) {
                    ToastUtils.show("请输入原密码");
                    return;
                }
                String psd = evPassword0.getText().toString();
                if (isNull(psd)) {
                    ToastUtils.show("请输入新密码");
                    return;
                }
                String confirmPsd = evPassword1.getText().toString();
                if (isNull(confirmPsd)) {
                    ToastUtils.show("请确认新密码");
                    return;
                }
                // String.equals compares exactly, so a difference in letter case or a trailing
                // space counts as a mismatch.
                if (!psd.equals(confirmPsd)) {
                    ToastUtils.show("两次密码不一致");
                    return;
                }
                changePsd(old, psd);
                break;
        }
    }

    void changePsd(String old, String psd) {
        // The inherited user field is reloaded from the application on each call. When getUser_2
        // returns null the method returns silently, with no loading indicator and no toast.
        user = BaseApplication.getInstance().getUser_2();
        if (user == null) {
            return;
        }
        // The loading indicator is shown only once a request is certain to be sent, and each of
        // the three callbacks below hides it again.
        showLoading();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.CHANGE_PSD)
                .post()
                .addParam("token", user.getToken())
                .addParam("password", old)
                .addParam("new_password", psd)
                .build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            showToast("修改成功");
                            // The stored "password" preference is replaced with the new value only
                            // after the server reports success, just before the screen closes.
                            XtomSharedPreferencesUtil.save(mContext, "password", psd);
                            finish();
                        } else if (model.getMsg().contains("登录令牌")) {
                            showToast("请登录");
                        } else {
                            showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void onError(int code) {
                        hideLoading();
                        // onError carries a numeric status code, which is both shown and logged
                        // unchanged.
                        showToast("onError:" + code);
                        log_e("onError:" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        // Transport failures use showError rather than showToast, and log the
                        // exception's text.
                        showError("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }
                });
    }
}
