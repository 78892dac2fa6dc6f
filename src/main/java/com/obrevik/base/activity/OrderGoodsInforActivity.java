/*
 * Shows one goods order, fetched by the id from the launching intent, and lets the user delete it
 * after a confirmation dialog. initData reads the id and calls getInfor. On success its callback
 * stores the order in infor and fills the text views through setData. deleteOrder posts a refresh
 * event and closes the screen on success. Both requests skip silently when user is null. Each of
 * their callbacks hides the loading indicator. A server message containing "登录令牌" becomes a login
 * prompt, and any other failure message is shown as a toast.
 */
package com.obrevik.base.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mylhyl.circledialog.CircleDialog;
import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.EventBusConfig;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.Order;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

/**
 * 商品订单详情
 */
public class OrderGoodsInforActivity extends BaseActivity {
    /**
     * Read once in initData; both the fetch and the delete send it as the "id" parameter.
     */
    String id;
    /**
     * Assigned only after a successful fetch; setData reads it, so setData must not run before
     * getInfor succeeds.
     */
    Order.Infor infor;

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_jine)
    TextView tvJine;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_student_phone)
    TextView tvStudentPhone;
    @BindView(R.id.tv_student_school)
    TextView tvStudentSchool;
    @BindView(R.id.tv_student_sign)
    TextView tvStudentSign;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_pay_time)
    TextView tvOrderPayTime;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_order_pay_type)
    TextView tvOrderPayType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_goods_infor;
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
        tvTitle.setText("订单详情");
        tvRight.setText("删除订单");
        // The id has to be read before getInfor, because the request sends it.
        id = getIntent().getStringExtra("id");
        getInfor();
    }

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                // Deletion starts only from the positive button; the negative button has no
                // listener attached.
                new CircleDialog.Builder()
                        .setTitle("删除订单")
                        .setText("确定要删除该订单")
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteOrder(id);
                            }
                        })
                        .setNegative("取消", null)
                        .show(getSupportFragmentManager());
                break;
        }
    }

    void getInfor() {
        // Without a logged-in user no request is sent and no loading indicator appears.
        if (user == null) return;
        // This is paired with the hideLoading call in each of the three callbacks below, so the
        // indicator is cleared on success, error status and network failure alike.
        showLoading();
        OKHttpUtils.newBuilder().url(BaseConfig.ORDER_GOODS_GET).post()
                .addParam("token", user.getToken())
                .addParam("id", id)
                .logParams().build().enqueue(new OKHttpCallBack<BaseModel<Order<Order.Infor>>>() {
            @Override
            public void onSuccess(BaseModel<Order<Order.Infor>> model) {
                hideLoading();
                if (model.isSuccess()) {
                    // By the declared generic type, getList here returns a single Order.Infor
                    // rather than a list.
                    infor = model.getData().getList();
                    setData();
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

    void setData() {
        tvName.setText(infor.getWerasTitle());
        tvJine.setText("金额：" + infor.getPrice());
        tvOrderState.setText(infor.getOrderStatus());
        tvOrderId.setText("订单编号：" + infor.getSerialNumber());
        tvStudentName.setText("学员姓名：" + infor.getStudentName());
        tvStudentPhone.setText("联系电话：" + infor.getPhoneNumber());
        // The campus comes from the logged-in user's area, not from the order data.
        tvStudentSchool.setText("所属校区：" + user.getUser_info().getArea_name());
        tvStudentSign.setText("签单人：" + infor.getEnterOne());
        tvOrderTime.setText("下单时间：" + infor.getCreateTime());
        // Only the payment time passes through getTime; the order time is shown exactly as
        // received.
        tvOrderPayTime.setText("支付时间：" + getTime(infor.getTradingHours()));
        tvOrderType.setText("订单种类：" + infor.getType());
        tvOrderPayType.setText("支付方式：" + infor.getMethodOfPayment());
    }

    // 秒级时间戳 -> yyyy-MM-dd
    String getTime(String time) {
        // An empty or null timestamp, as judged by isNull, shows as an empty string instead of a
        // date.
        if (isNull(time)) return "";
        // Appending "000" turns seconds into milliseconds as text, e.g. "86400" becomes 86400000.
        // A non-numeric value throws NumberFormatException. The date is formatted in the device's
        // default time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(time + "000")));
    }

    void deleteOrder(String order_id) {
        if (user == null) return;
        showLoading();
        OKHttpUtils.newBuilder().url(BaseConfig.ORDER_GOODS_DELETE).post()
                .addParam("token", user.getToken())
                .addParam("id", order_id)
                .logParams().build().enqueue(new OKHttpCallBack<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                hideLoading();
                if (model.isSuccess()) {
                    showToast("删除成功");
                    // Posted before closing so that any subscriber to REFRESH_ORDER can reload its
                    // list.
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_ORDER));
                    // The screen closes 200 ms after the success toast is shown.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 200);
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
