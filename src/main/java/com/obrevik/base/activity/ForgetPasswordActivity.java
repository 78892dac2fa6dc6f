/*
 * Drives a forgot-password screen where the user enters a phone number, requests a verification
 * code, then types the code and a new password twice. A successful code request stores the
 * returned code id and the number it was sent to in fields, and starts a 60-second countdown on
 * the code button. Submitting checks every input locally, then runs three chained POST requests:
 * verify the code, look up the account by the stored number, and set the new password. Each
 * request starts only from the previous one's success callback when its status is "1", and any
 * other status, error code or network failure ends the chain with a message.
 */
package com.obrevik.base.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.R;
import com.obrevik.base.model.BaseM;
import com.obrevik.base.model.Codeer;
import com.obrevik.base.model.Register;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.hjq.toast.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * The annotated view fields are filled from the layout ids in each annotation once
 * ButterKnife.bind runs in onCreate, and they are null until then.
 */
public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ev_password0)
    EditText evPassword0;
    @BindView(R.id.ev_password1)
    EditText evPassword1;
    @BindView(R.id.ev_mobile)
    EditText evMobile;
    @BindView(R.id.ev_code)
    EditText evCode;
    @BindView(R.id.bt_code)
    Button btCode;
    @BindView(R.id.bt_ok)
    Button btOk;

    /**
     * Created in initData and cancelled in onDestroy; the null check there covers the case where
     * initData never ran.
     */
    private TimeCount mTimeCount;
    /**
     * mobile is the number a code was last sent to, and code_id is the id the server returned with
     * it. Both start null and are set only by a successful code request. The verify and reset
     * requests use these fields rather than the text currently typed.
     */
    String mobile, code_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgetpsd;
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Until this runs, the view fields stay null and no tap reaches onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep writing
        // to btCode after the screen is gone.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        tvTitle.setText("忘记密码");
        btOk.setText("设置密码");
        // Caps typed input at 11 characters, so together with the watcher below the code button is
        // enabled only at exactly 11.
        evMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        // 计时器
        mTimeCount = new TimeCount(60000, 1000);
        evMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing the 11th digit enables the button and deleting one disables it again.
                // This enabled flag is separate from the clickable flag that the countdown
                // toggles.
                btCode.setEnabled((!isNull(s.toString()) && s.toString().length() == 11));
            }
        });
    }

    /**
     * Handles the back arrow, the code button and the submit button. tv_right is routed here too
     * but matches no case, so tapping it does nothing.
     */
    @OnClick({R.id.iv_left, R.id.tv_right, R.id.bt_code, R.id.bt_ok})
    public void onViewClicked(View view) {
        // The local mobile shadows the field of the same name, which is why the callbacks below
        // reach the field through ForgetPasswordActivity.this.
        String password0, password1, mobile, code;
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.bt_code:
                // Each failed check shows one toast and sends nothing.
                mobile = evMobile.getText().toString();
                if (isNull(mobile)) {
                    ToastUtils.show("请输入手机号");
                } else if (mobile.length() != 11) {
                    ToastUtils.show("请输入11位手机号");
                } else {
                    codeGet(mobile);
                }
                break;
            case R.id.bt_ok:
                // Checks run in order: password, confirmation, match, phone number, then code.
                // They stop at the first failure with its toast, so one tap shows at most one
                // message. For example, "abc" and "abd" stop at the mismatch before the phone
                // number is read.
                password0 = evPassword0.getText().toString();
                if (isNull(password0)) {
                    ToastUtils.show("请输入密码");
                } else {
                    password1 = evPassword1.getText().toString();
                    if (isNull(password1)) {
                        ToastUtils.show("请确认密码");
                    } else {
                        if (!password0.equals(password1)) {
                            ToastUtils.show("两次密码不一致");
                        } else {
                            mobile = evMobile.getText().toString();
                            if (isNull(mobile)) {
                                ToastUtils.show("请输入手机号");
                            } else if (mobile.length() != 11) {
                                ToastUtils.show("请输入11位手机号");
                            } else {
                                code = evCode.getText().toString();
                                if (isNull(code)) {
                                    ToastUtils.show("请输入验证码");
                                } else {
                                    // Shown once here; each stage's callbacks hide it again
                                    // whether the chain ends or goes on.
                                    showLoading();
                                    // Stage one sends the stored code_id with the typed code. The
                                    // typed phone number is not part of this request.
                                    OKHttpUtils.newBuilder()
                                            .url(BaseConfig.CODE_VERIFY)
                                            .post()
                                            .addParam("id", code_id)
                                            .addParam("code", code)
                                            .logParams()
                                            .build()
                                            .enqueue(new OKHttpCallBack<BaseM>() {

                                                @Override
                                                public void onSuccess(BaseM baseM) {
                                                    hideLoading();
                                                    log_e(baseM.toString());
                                                    // Status "1" is the only value treated as success at
                                                    // every stage. Any other value shows the server's
                                                    // msg and stops the chain.
                                                    if (baseM.getStatus().equals("1")) {
                                                        // Stage two sends the number stored by codeGet, not
                                                        // the current text of the phone field.
                                                        OKHttpUtils.newBuilder()
                                                                .url(BaseConfig.PSD_RESET)
                                                                .post()
                                                                .addParam("mobile", ForgetPasswordActivity.this.mobile)
                                                                .logParams()
                                                                .build()
                                                                .enqueue(new OKHttpCallBack<Register>() {

                                                                    @Override
                                                                    public void onSuccess(Register register) {
                                                                        log_e(register.toString());
                                                                        hideLoading();
                                                                        if (register.getStatus().equals("1")) {
                                                                            // Stage three uses the user_id from stage two's
                                                                            // response. It sends password0 as both password and
                                                                            // new_password, with type "1".
                                                                            OKHttpUtils.newBuilder()
                                                                                    .url(BaseConfig.CHANGE_RESET)
                                                                                    .post()
                                                                                    .addParam("user_id", register.getUser_id())
                                                                                    .addParam("password", password0)
                                                                                    .addParam("new_password", password0)
                                                                                    .addParam("type", "1")
                                                                                    .logParams()
                                                                                    .build()
                                                                                    .enqueue(new OKHttpCallBack<Register>() {

                                                                                        @Override
                                                                                        public void onSuccess(Register register) {
                                                                                            log_e(register.toString());
                                                                                            hideLoading();
                                                                                            // Only this branch finishes the activity; every
                                                                                            // other outcome leaves the screen open with its
                                                                                            // inputs for another try.
                                                                                            if (register.getStatus().equals("1")) {
                                                                                                showToast("设置密码成功");
                                                                                                finish();
                                                                                            } else {
                                                                                                showToast(register.getMsg());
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
                                                                        } else {
                                                                            showToast(register.getMsg());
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
                                                    } else {
                                                        showToast(baseM.getMsg());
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
                            }

                        }
                    }
                }
                break;

        }
    }

    /**
     * Requests a code for the given number. On status "1" it records the number and the returned
     * id and starts the countdown; otherwise it shows the server's msg.
     */
    void codeGet(String mobile) {
        showLoading();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.CODE_GET)
                .post()
                .addParam("mobile", mobile)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<Codeer>() {

                    @Override
                    public void onSuccess(Codeer codeer) {
                        hideLoading();
                        log_e(codeer.toString());
                        if (codeer.getStatus().equals("1")) {
                            // Saved only on success, so a failed request leaves unchanged the
                            // number that stage two of the submit uses.
                            ForgetPasswordActivity.this.mobile = mobile;
                            // Started only after a successful response, so a failed request leaves
                            // the button free to tap again at once.
                            mTimeCount.start();
                            // getCode supplies the value that stage one of the submit sends as id,
                            // which is separate from the code the user types.
                            code_id = codeer.getCode();
                        } else {
                            showToast(codeer.getMsg());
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
     * Counts down on the code button: each tick shows the whole seconds left and keeps the button
     * unclickable, and finishing restores it with a retry label.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Only clickable is restored here; the enabled state still follows the length watcher
            // on the phone field.
            btCode.setClickable(true);
            btCode.setText("重新获取");
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            btCode.setClickable(false);
            // Integer division truncates, so 59400 ms left shows "59s" and 900 ms shows "0s".
            btCode.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
