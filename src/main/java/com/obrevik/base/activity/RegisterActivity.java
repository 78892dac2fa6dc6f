/*
 * Registers an account in two network steps gated by an SMS code. Tapping the code button sends
 * the phone number to the code endpoint. On success, codeGet remembers the number and the returned
 * code id and starts a 60-second countdown on the button. Tapping OK checks the form fields in
 * order, requires the phone number to match the one the code was sent for, and verifies the
 * entered code against the stored id. Only after verification does it post the registration.
 * Requesting a code must therefore happen before OK can succeed.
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

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ev_user_name)
    EditText evUserName;
    @BindView(R.id.ev_real_name)
    EditText evRealName;
    @BindView(R.id.ev_idcard)
    EditText evIdcard;
    @BindView(R.id.ev_mobile)
    EditText evMobile;
    @BindView(R.id.bt_code)
    Button btCode;
    @BindView(R.id.ev_code)
    EditText evCode;
    @BindView(R.id.ev_password0)
    EditText evPassword0;
    @BindView(R.id.ev_password1)
    EditText evPassword1;
    @BindView(R.id.bt_ok)
    Button btOk;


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
    protected void onDestroy() {
        // The countdown is cancelled so its ticks stop updating btCode after the activity is gone.
        if (mTimeCount != null) mTimeCount.cancel();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist0;
    }

    @Override
    protected void initData() {
        tvTitle.setText("注册账号");
        // Input is capped at 11 digits for the phone number and 18 characters for the ID card. The
        // later checks then reject only values that are too short.
        evMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        evIdcard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        // Counts down 60 seconds with one tick per second. It is created once here and restarted
        // after each successful code request.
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
                // The code button is enabled only when the number has exactly 11 characters. The
                // length filter keeps it from going longer.
                btCode.setEnabled(!isNull(s.toString()) && s.toString().length() == 11);

            }
        });

    }

    @OnClick({R.id.iv_left, R.id.tv_right, R.id.bt_code, R.id.bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.bt_code:
                // Checked again here even though the watcher already gates the button. A short or
                // empty number shows a toast and sends nothing.
                String username0 = evMobile.getText().toString();
                if (isNull(username0)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (username0.length() != 11) {
                    ToastUtils.show("请输入11位手机号");
                    return;
                }
                codeGet(username0);
                break;

            case R.id.bt_ok:
                // Fields are checked top to bottom, and the first failure shows its own toast and
                // returns without any request. For example, a 17-character ID card stops here even
                // if the passwords differ.
                String user_name = evUserName.getText().toString();
                if (isNull(user_name)) {
                    ToastUtils.show("请输入用户名");
                    return;
                }
                String real_name = evRealName.getText().toString();
                if (isNull(real_name)) {
                    ToastUtils.show("请输入姓名");
                    return;
                }
                String id_card = evIdcard.getText().toString();
                if (isNull(id_card) || id_card.length() != 18) {
                    ToastUtils.show("请输入18位身份证号");
                    return;
                }
                String psd = evPassword0.getText().toString();
                if (isNull(psd)) {
                    ToastUtils.show("请输入密码");
                    return;
                }
                String confirmPsd = evPassword1.getText().toString();
                if (isNull(confirmPsd)) {
                    ToastUtils.show("请确认密码");
                    return;
                }

                if (!psd.equals(confirmPsd)) {
                    ToastUtils.show("两次密码不一致");
                    return;
                }

                String mobile = evMobile.getText().toString();
                if (isNull(mobile)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }

                if (mobile.length() != 11) {
                    ToastUtils.show("请输入11位手机号");
                    return;
                }

                // this.mobile is the field set only by a successful code request. If no code was
                // requested it is null and equals returns false. Editing the number after
                // requesting also fails this check, so the user must ask for a new code.
                if (!mobile.equals(this.mobile)) {
                    ToastUtils.show("请重新获取验证码");
                    return;
                }

                String code = evCode.getText().toString();
                if (isNull(code)) {
                    ToastUtils.show("请输入验证码");
                    return;
                }

                // First step: the entered code is verified together with code_id from the earlier
                // code request. The registration post is sent only from inside this callback.
                showLoading();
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
                                // A status of "1" means the code was accepted and registration
                                // goes ahead. Any other status shows the server message and stops.
                                if (baseM.getStatus().equals("1")) {
                                    // parameters are not logged here: they contain the password
                                    OKHttpUtils.newBuilder()
                                            .url(BaseConfig.REGISTER)
                                            .post()
                                            .addParam("peo_name", user_name)
                                            .addParam("idcard_no", id_card)
                                            .addParam("password", psd)
                                            .addParam("mobile", mobile)
                                            .addParam("user_name", real_name)
                                            .build()
                                            .enqueue(new OKHttpCallBack<Register>() {
                                                @Override
                                                public void onSuccess(Register info) {
                                                    log_e(info.toString());
                                                    hideLoading();
                                                    // A response type of 有 keeps the screen open with an
                                                    // already-registered toast. Any other type counts as
                                                    // success and closes the screen.
                                                    if (info.getType().equals("有")) showToast("用户已注册");
                                                    else {
                                                        showToast("注册成功");
                                                        finish();
                                                    }
                                                }

                                                @Override
                                                public void onError(int status) {
                                                    hideLoading();
                                                    showToast("onError:" + status);
                                                    log_e("onError:" + status);
                                                }

                                                @Override
                                                public void onFailure(Call call, IOException e) {
                                                    hideLoading();
                                                    showError("网络连接失败");
                                                    log_e("onFailure:" + e.toString());
                                                }
                                            });
                                } else showToast(baseM.getMsg());
                            }

                            @Override
                            public void onError(int status) {
                                hideLoading();
                                showToast("onError:" + status);
                                log_e("onError:" + status);
                            }

                            @Override
                            public void onFailure(Call call, IOException e) {
                                hideLoading();
                                showError("网络连接失败");
                                log_e("onFailure:" + e.toString());
                            }
                        });

                break;
            case R.id.tv_right:
                break;
        }
    }

    /**
     * mobile and code_id are set together, only after a successful code request, and are read when
     * OK is pressed.
     */
    private TimeCount mTimeCount;
    String mobile, code_id;

    /**
     * Posts the number to the code endpoint with a loading dialog. The countdown and stored state
     * change only when the reply status is "1".
     */
    void codeGet(String username0) {
        showLoading();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.CODE_GET)
                .post()
                .addParam("mobile", username0)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<Codeer>() {
                    @Override
                    public void onSuccess(Codeer info) {
                        hideLoading();
                        log_e(info.toString());
                        // On a failed request nothing is stored and the countdown does not start,
                        // so the button stays available for another try.
                        if (info.getStatus().equals("1")) {
                            mobile = username0;
                            mTimeCount.start();
                            code_id = info.getCode();
                        } else showToast(info.getMsg());
                    }

                    @Override
                    public void onError(int status) {
                        hideLoading();
                        showToast("onError:" + status);
                        log_e("onError:" + status);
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
     * Drives the code button during the resend wait. It is an inner class because it updates
     * btCode on the activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is a separate flag from the enabled state the mobile watcher sets, so
            // editing the number does not cut the countdown short. Each tick sets it again.
            btCode.setClickable(false);
            // Remaining milliseconds are divided down to whole seconds. For example, 59000 ms
            // shows "59s" and 1500 ms shows "1s".
            btCode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // When the countdown ends the button becomes tappable again and shows the retry label.
            btCode.setClickable(true);
            btCode.setText("重新获取");
        }
    }
}
