/*
 * Shows the clock-in explanation text fetched from the server for the kind given in keytype.
 * initData reads the extra and the cached user, sets the title and calls getInfor. getInfor posts
 * the token and type, then puts the returned text into tvContent. When there is no user, the
 * request is skipped and the content view keeps its layout text.
 */
package com.obrevik.base.activity;

import android.os.Bundle;
import android.view.View;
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
import com.obrevik.base.model.DaKaIntroduce;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * How clock-in works, for the kind given by the "keytype" extra ("1" calendar, "2" level).
 */
public class ClockinIntroduceActivity extends BaseActivity {

    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Sent unchanged as the type parameter, and null when the extra is absent.
     */
    String keytype;

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clockin_introduce;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        keytype = getIntent().getStringExtra("keytype");
        user = BaseApplication.getInstance().getUser_2();
        // Comparing from the literal side keeps a null keytype from throwing. A null keytype gets
        // the level title, as does any value other than "1".
        tvTitle.setText("1".equals(keytype) ? "日历打卡说明" : "闯关打卡说明");
        getInfor();
    }

    @OnClick({R.id.iv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    void getInfor() {
        if (user == null) {
            return;
        }
        showLoading();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.DAKA_TASK_INTRODUCE)
                .post()
                .addParam("token", user.getToken())
                .addParam("type", keytype)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<DaKaIntroduce>>() {
                    @Override
                    public void onSuccess(BaseModel<DaKaIntroduce> model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            // The text comes from the reply's list field. On failure the content
                            // view is left untouched and only a toast appears.
                            tvContent.setText(model.getData().getList());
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
