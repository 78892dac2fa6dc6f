/*
 * Lets the user rewrite a clock-in's introduction text and send it to the server. initData fills
 * the editor from the launching intent and takes the logged-in user. The confirm button checks the
 * text and calls save, which posts the token, id and text with OKHttpUtils and reacts to the
 * outcome in the callback. Only a successful save broadcasts the refresh event and closes the
 * screen; every other outcome leaves it open so the user can try again.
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

import com.hjq.toast.ToastUtils;
import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.EventBusConfig;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;

import java.io.IOException;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Edits the introduction of the clock-in given by the "id" extra, starting from the "content"
 * extra; a save posts REFRESH_DAKA and closes.
 */
public class DakaJieshaoActivity extends BaseActivity {

    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ev_content)
    EditText evContent;
    @BindView(R.id.bt_ok)
    Button btOk;

    /**
     * Clock-in id read from the "id" extra in initData and sent unchanged as the "id" parameter of
     * the save request.
     */
    String id;

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daka_jieshao;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        // save needs this user for the token; if there is none, save later returns with no request
        // and no message.
        user = BaseApplication.getInstance().getUser_2();
        tvTitle.setText("打卡介绍");
        evContent.setText(getIntent().getStringExtra("content"));
    }

    /**
     * Handles both the back arrow, which closes without saving, and the confirm button.
     */
    @OnClick({R.id.iv_left, R.id.bt_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.bt_ok:
                String content = evContent.getText().toString();
                // Text that isNull rejects shows a prompt and sends nothing, so no loading
                // indicator appears.
                if (isNull(content)) {
                    ToastUtils.show("请输入打卡介绍");
                    return;
                }
                save(content);
                break;
        }
    }

    void save(String content) {
        if (user == null) {
            return;
        }
        // Each of the three callbacks hides this indicator first, so it clears on success, on a
        // server error and on a network failure alike.
        showLoading();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.DAKA_JIESHAO_SAVE)
                .post()
                .addParam("token", user.getToken())
                .addParam("id", id)
                .addParam("introduce", content)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            showToast("保存成功");
                            // The event is posted before finish, so REFRESH_DAKA listeners reload
                            // the saved introduction while this screen closes.
                            EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_DAKA));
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
