/*
 * Login screen that checks the typed phone number and password, posts them to the login endpoint,
 * and on success stores the returned user in the application. It then saves the credentials, the
 * chosen login type and an auto-login flag to shared preferences before opening the main screen.
 * initData prefills the form and the type label from those same preferences, so each successful
 * login shapes the next visit's form and the splash screen's auto-login check. The type field is
 * shared by three writers: the saved preference, the popup picker and the default applied just
 * before a request.
 */
package com.obrevik.base.activity;

import android.os.Bundle;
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

import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.BaseLoginActivity;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.User;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.utils.XtomSharedPreferencesUtil;
import com.obrevik.base.view.PopLoginType;
import com.hjq.toast.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

public class LoginActivity extends BaseLoginActivity {
    /**
     * Each annotated field below is assigned by the binding class once ButterKnife.bind runs in
     * onCreate, and is set back to null when the binding is released.
     */
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_login1)
    TextView tvLogin1;
    @BindView(R.id.tv_login2)
    TextView tvLogin2;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ev_name)
    EditText evName;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.ev_psd)
    EditText evPsd;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.line)
    ImageView line;
    @BindView(R.id.tv_forget)
    TextView tvForget;

    /**
     * Hands the base class this screen's bar view; it is only non-null once binding has run.
     */
    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    /**
     * Closes this screen when an event of type FINISH is delivered; every other type is ignored.
     */
    @Override
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
            case FINISH:
                finish();
                break;
            default:

                break;
        }
    }

    @Override
    protected void initData() {
        // Caps the account field at 11 characters; this text is later sent as the phone parameter.
        evName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        evName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Shows the clear button only while the field holds text, for example visible after
            // typing one character and GONE again once it is deleted, so the hidden button takes
            // no layout space.
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (text.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
            }
        });
        // Restores the type saved by the last successful login. Values 1, 2 and 3 each get their
        // label, a missing value clears the label, and any other value leaves the text from the
        // layout untouched.
        type = XtomSharedPreferencesUtil.get(mContext, "login_type");
        if (isNull(type)) {
            tvType.setText("");
        } else {
            if (type.equals("1")) {
                tvType.setText("机构");
            } else if (type.equals("2")) {
                tvType.setText("员工");
            } else if (type.equals("3")) {
                tvType.setText("老师");
            }
        }
        // Prefills the credentials saved after the last successful login; a field is only written
        // when isNull does not flag the saved value.
        String username = XtomSharedPreferencesUtil.get(LoginActivity.this, "username");
        String password = XtomSharedPreferencesUtil.get(LoginActivity.this, "password");
        if (!isNull(username)) {
            evName.setText(username);
        }
        if (!isNull(password)) {
            evPsd.setText(password);
        }

    }


    /**
     * Binds the annotated fields and the shared click handler to this activity's views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Created lazily on the first tap of the type label and reused after that, so its ok callback
     * keeps writing to this activity's type field.
     */
    PopLoginType popLoginType;

    /**
     * One handler for every clickable view, dispatched by view id; the right-hand title view is
     * bound but does nothing.
     */
    @OnClick({R.id.bt_ok, R.id.tv_forget, R.id.tv_register, R.id.iv_left, R.id.iv_delete, R.id.tv_right, R.id.tv_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                break;
            case R.id.bt_ok:
                // Reads both fields as typed; validation stops at the first empty one with a toast
                // and sends no request.
                String name = evName.getText().toString();
                String psd = evPsd.getText().toString();
                if (isNull(name)) {
                    ToastUtils.show("请输入账号");
                    return;
                }
                if (isNull(psd)) {
                    ToastUtils.show("请输入密码");
                    return;
                }
                // With no saved or picked type, login falls back to type 2, and that is the value
                // saved after success.
                if (isNull(type)) {
                    type = "2";
                }
                // Posts phone and password asynchronously; name and psd are captured by the
                // callback so the exact values that were sent are the ones saved.
                OKHttpUtils.newBuilder().url(BaseConfig.LOGIN).post()
                        .addParam("phone", name)
                        .addParam("password", psd)
                        .build().enqueue(new OKHttpCallBack<BaseModel<User>>() {
                    @Override
                    public void onSuccess(BaseModel<User> response) {
                        log_e(response.toString());
                        hideLoading();
                        // Only the success flag in the body counts as a login; a reply without it
                        // shows the server message and keeps the screen open.
                        if (response.isSuccess()) {
                            showToast("登录成功");
                            BaseApplication.getInstance().setUser(response.getData());
                            // These keys are read back by initData here and by the splash screen,
                            // which resends the saved phone and password when isAutoLogin is true.
                            XtomSharedPreferencesUtil.save(mContext, "username", name);
                            XtomSharedPreferencesUtil.save(mContext, "password", psd);
                            XtomSharedPreferencesUtil.save(mContext, "login_type", LoginActivity.this.type);
                            XtomSharedPreferencesUtil.save(mContext, "isAutoLogin", "true");
                            // toMain only starts the main screen, so finish is needed to drop this
                            // screen from the back stack.
                            toMain();
                            finish();
                        } else {
                            showToast(response.getMsg());
                        }

                    }

                    @Override
                    public void onError(int statusCode) {
                        hideLoading();
                        showToast("onError:" + statusCode);
                        log_e("onError:" + statusCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        showError("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }
                });
                break;
            case R.id.tv_forget:
                startActivity(ForgetPasswordActivity.class);
                break;
            case R.id.tv_register:
                startActivity(RegisterActivity.class);
                break;
            // Clearing the text also hides this button, through the watcher set up in initData.
            case R.id.iv_delete:
                evName.setText("");
                break;
            case R.id.tv_type:
                if (popLoginType == null) {
                    popLoginType = new PopLoginType(mContext) {
                        @Override
                        public void ok(String id, String name) {
                            tvType.setText(name);
                            LoginActivity.this.type = id;
                        }
                    };
                }
                // Anchors the popup to the type label itself.
                popLoginType.show(tvType);
                break;
            default:

                break;
        }
    }

    /**
     * Login type id as a string: loaded in initData, changed by the picker, defaulted to 2 before
     * a request.
     */
    String type;

    /**
     * Opens the main screen without closing this one; the success path finishes separately.
     */
    void toMain() {
        startActivity(Main1Activity.class);
    }
}
