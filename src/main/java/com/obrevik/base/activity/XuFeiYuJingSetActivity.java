/*
 * Lets the user view and change four threshold values, sent to the server as surplus_days,
 * surplus_hour, surplus_nums and surplus_time_slot. On start it fetches the saved values and
 * writes them into four text views; plus and minus buttons step each value, and the right title
 * button posts all four back. The text views themselves hold the state, so what is sent is exactly
 * what is shown. Both requests need the user read in initData and do nothing without it.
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
import com.obrevik.base.model.YJSet;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * @Description: 预警值设置
 */
public class XuFeiYuJingSetActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.tv_jia)
    TextView tvJia;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_jian)
    TextView tvJian;
    @BindView(R.id.tv_jia2)
    TextView tvJia2;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_jian2)
    TextView tvJian2;
    @BindView(R.id.tv_jia3)
    TextView tvJia3;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_jian3)
    TextView tvJian3;
    @BindView(R.id.tv_jia4)
    TextView tvJia4;
    @BindView(R.id.tv_count2)
    TextView tvCount2;
    @BindView(R.id.tv_jian4)
    TextView tvJian4;
    @BindView(R.id.tv_set)
    TextView tvSet;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yujing_set;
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
        // The user is read once here and reused by getInfor and setYJ; if it is null both return
        // before showing the loading dialog, so no request is made and nothing is left spinning.
        user = BaseApplication.getInstance().getUser_2();
        tvTitle.setText("设置预警值");
        tvRight.setText("完成");
        getInfor();
    }

    @OnClick({R.id.iv_left, R.id.tv_right, R.id.tv_jia, R.id.tv_jian, R.id.tv_jia2, R.id.tv_jian2, R.id.tv_jia3, R.id.tv_jian3, R.id.tv_jia4, R.id.tv_jian4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                // Values are taken from the displayed text and sent as strings without parsing or
                // checks.
                String hour = tvHour.getText().toString();
                String day = tvDay.getText().toString();
                String count = tvCount.getText().toString();
                String count2 = tvCount2.getText().toString();
                // Argument order is day, hour, count, count2, matching setYJ's parameter order
                // rather than the order read above.
                setYJ(day, hour, count, count2);
                break;
            case R.id.tv_jia://time
                // Increments have no upper bound. parseInt throws if the displayed text is not a
                // plain integer, for example if it is empty.
                int datas = Integer.parseInt(tvHour.getText().toString());
                tvHour.setText(String.valueOf(datas + 1));
                break;
            case R.id.tv_jian:
                int datas2 = Integer.parseInt(tvHour.getText().toString());
                // Decrements stop at 1: a shown 2 becomes 1, while 1 stays 1, so the buttons never
                // produce zero or negative values.
                if (datas2 >= 2) {
                    tvHour.setText(String.valueOf(datas2 - 1));
                }
                break;

            case R.id.tv_jia2://day
                int datas3 = Integer.parseInt(tvDay.getText().toString());
                tvDay.setText(String.valueOf(datas3 + 1));
                break;
            case R.id.tv_jian2:
                int datas4 = Integer.parseInt(tvDay.getText().toString());
                if (datas4 >= 2) {
                    tvDay.setText(String.valueOf(datas4 - 1));
                }
                break;
            case R.id.tv_jia3:
                int datas5 = Integer.parseInt(tvCount.getText().toString());
                tvCount.setText(String.valueOf(datas5 + 1));
                break;
            case R.id.tv_jian3:
                int datas6 = Integer.parseInt(tvCount.getText().toString());
                if (datas6 >= 2) {
                    tvCount.setText(String.valueOf(datas6 - 1));
                }
                break;
            case R.id.tv_jia4://时间段
                int datas7 = Integer.parseInt(tvCount2.getText().toString());
                tvCount2.setText(String.valueOf(datas7 + 1));
                break;
            case R.id.tv_jian4:
                int datas8 = Integer.parseInt(tvCount2.getText().toString());
                if (datas8 >= 2) {
                    tvCount2.setText(String.valueOf(datas8 - 1));
                }
                break;
        }
    }

    /**
     * Posts the four values under their server parameter names; on success it only shows a toast
     * and does not reload the values.
     */
    void setYJ(String day, String hour, String count, String count2) {
        if (user == null) {
            return;
        }
        String token = user.getToken();
        // The dialog is opened only after the null check, and each of the three callbacks below
        // closes it.
        showLoading();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.YJ_SET)
                .post()
                .addParam("token", token)
                .addParam("surplus_days", day)
                .addParam("surplus_hour", hour)
                .addParam("surplus_nums", count)
                .addParam("surplus_time_slot", count2)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            showToast("设置成功");
                        } else {
                            // A server message mentioning the login token becomes a login prompt;
                            // other messages are shown as sent.
                            if (model.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(model.getMsg());
                            }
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
     * Fetches the saved thresholds and copies them into the four text views, replacing whatever
     * the layout showed.
     */
    void getInfor() {
        if (user == null) {
            return;
        }
        String token = user.getToken();
        showLoading();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.YJ_GET)
                .post()
                .addParam("token", token)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<YJSet<YJSet.Value>>>() {
                    @Override
                    public void onSuccess(BaseModel<YJSet<YJSet.Value>> model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            // The reply's data carries a single value object under getList, whose
                            // four getters fill the matching views.
                            YJSet.Value value=model.getData().getList();
                            tvCount.setText(value.getSurplus_nums());
                            tvDay.setText(value.getSurplus_days());
                            tvHour.setText(value.getSurplus_hour());
                            tvCount2.setText(value.getSurplus_time_slot());
                        } else {
                            if (model.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(model.getMsg());
                            }
                        }
                    }

                    // On an error or a transport failure the views keep the values they already
                    // showed.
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
