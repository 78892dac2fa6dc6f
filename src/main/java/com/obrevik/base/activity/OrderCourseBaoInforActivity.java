/*
 * Shows the details of one course-package order and lets the user delete it. initData reads the
 * order id from the launching intent and calls getInfor, which posts the token and id to the
 * server. A successful reply is stored in infor, and setData copies its fields into the bound text
 * views. The delete button in the title bar opens a confirm dialog whose positive button runs
 * deleteBlog, which posts the same id, broadcasts a refresh event and closes the screen. Both
 * requests share the logged-in user's token, the id field, the loading indicator and one pattern
 * of error handling.
 */
package com.obrevik.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.EventBusConfig;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.Order;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.view.RoundedImageView;
import com.hjq.toast.ToastUtils;
import com.mylhyl.circledialog.CircleDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class OrderCourseBaoInforActivity extends BaseActivity {
    /**
     * Order id taken from the intent extra "id". It is null when the extra is absent, and it is
     * passed unchanged to both requests and to the statement screen.
     */
    String id;
    /**
     * Order details returned by getInfor. setData reads every value from it, so it must be
     * assigned before setData runs.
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
    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_jine)
    TextView tvJine;
    @BindView(R.id.tv_danjia)
    TextView tvDanjia;
    @BindView(R.id.tv_youhui)
    TextView tvYouhui;
    @BindView(R.id.tv_qiandan)
    TextView tvQiandan;
    @BindView(R.id.tv_shishou)
    TextView tvShishou;
    @BindView(R.id.tv_weikuan)
    TextView tvWeikuan;
    @BindView(R.id.tv_zongkeshi)
    TextView tvZongkeshi;
    @BindView(R.id.tv_baomingqian)
    TextView tvBaomingqian;
    @BindView(R.id.tv_jiezhi)
    TextView tvJiezhi;
    @BindView(R.id.tv_qingjia)
    TextView tvQingjia;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_student_phone)
    TextView tvStudentPhone;
    @BindView(R.id.tv_student_parent)
    TextView tvStudentParent;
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
    @BindView(R.id.tv_order_write_type)
    TextView tvOrderWriteType;
    @BindView(R.id.tv_order_content)
    TextView tvOrderContent;
    @BindView(R.id.tv_order_print_content)
    TextView tvOrderPrintContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_youhui2)
    TextView tvYouhui2;


    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_bao_order_infor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the click handlers; until this runs, every view
        // field is null.
        ButterKnife.bind(this);
    }


    @Override
    protected void initData() {
        tvTitle.setText("订单详情");
        tvRight.setText("删除订单");
        id = getIntent().getStringExtra("id");

        getInfor();

    }

    @OnClick({R.id.iv_left, R.id.tv_cancel, R.id.tv_ok, R.id.tv_right})
    public void onClick(View view) {
        // The cases match the ids listed in @OnClick; a case whose id is removed from that list is
        // never reached.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_cancel:
                ToastUtils.show("退费");

                break;
            case R.id.tv_ok:
                // Opens the statement screen for the same order, passing the id under the same
                // "id" key that this screen reads.
                Intent intent = new Intent(mContext, OrderStatementActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.tv_right:
                // Deletion needs confirmation: only the positive button calls deleteBlog, and the
                // negative button's handler does nothing itself.
                new CircleDialog.Builder()
                        .setTitle("删除订单")
                        .setText("确定要删除该订单")
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                deleteBlog(id);

                            }
                        })
                        .setNegative("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show(getSupportFragmentManager());
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the order by id. It returns without a request or any feedback when no user is logged
     * in, so infor stays unset and setData never runs.
     */
    void getInfor() {
        if (user == null) {
            return;
        }
        String token = user.getToken();

        // Each callback below calls hideLoading first, so the indicator is cleared on success,
        // server error and network failure alike.
        showLoading();
        OKHttpUtils.newBuilder().url(BaseConfig.ORDER_COURSE_BAO_GET)
                .post()
                .addParam("token", token)
                .addParam("id", id)
                .logParams()
                .build().enqueue(new OKHttpCallBack<BaseModel<Order<Order.Infor>>>() {
            @Override
            public void onSuccess(BaseModel<Order<Order.Infor>> orderInforOrder) {
                hideLoading();
                if (orderInforOrder.isSuccess()) {
                    // The order payload sits under getList of the response data, and setData
                    // depends on this assignment.
                    infor = orderInforOrder.getData().getList();
                    setData();

                } else {
                    // A failure message that contains the login-token phrase is replaced with a
                    // login prompt; any other message is shown as sent.
                    if (orderInforOrder.getMsg().contains("登录令牌")) {
                        showToast("请登录");
                    } else {

                        showToast(orderInforOrder.getMsg());
                    }
                }
            }

            @Override
            public void onError(int error) {
                hideLoading();
                // onError receives a numeric code, which is both shown and logged as it is.
                showToast("onError:" + error);
                log_e("onError:" + error);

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
     * Copies infor into the views, putting a label before each value. user is not null-checked
     * here; this method is reached only from getInfor's success callback, which runs after
     * getInfor's own null check.
     */
    void setData() {
        ImageLoader.getInstance().displayImage(infor.getCover(), ivAvatar, BaseApplication.getInstance().getOptions(R.mipmap.img_default));
        tvName.setText(infor.getPackageTitle());
        tvTeacher.setText(infor.getCourseName());
        tvJine.setText("金额：" + infor.getPrice());
        tvDanjia.setText("单价：" + infor.getUnitPrice());
        tvBaomingqian.setText("报名前已上：" + infor.getAudition());
        tvZongkeshi.setText("总课时：" + infor.getNumber());
        // The end time and the payment time go through getTime, which expects epoch seconds; the
        // create time is shown exactly as the server sends it.
        tvJiezhi.setText("截止时间：" + getTime(infor.getEndTime()));
        tvOrderState.setText(infor.getOrderStatus());

        tvOrderId.setText("订单编号：" + infor.getSerialNumber());
        tvStudentName.setText("学员姓名：" + infor.getStudentName());
        tvStudentPhone.setText("联系电话：" + infor.getPhoneNumber());
        tvStudentParent.setText("家长姓名：" + infor.getParentsNmae());
        // The campus comes from the logged-in user's profile, not from the order.
        tvStudentSchool.setText("所属校区：" + user.getUser_info().getArea_name());
        tvStudentSign.setText("签单人：" + infor.getEnterOne());
        tvOrderTime.setText("下单时间：" + infor.getCreateTime());
        tvOrderPayTime.setText("支付时间：" + getTime(infor.getTradingHours()));
        tvOrderType.setText("订单种类：" + infor.getType());
        tvOrderPayType.setText("支付方式：" + infor.getMethodOfPayment());
        tvOrderWriteType.setText("录入类型：" + infor.getInputType());
        tvYouhui.setText("优惠券：" + infor.getCoupons());
        tvYouhui2.setText("优惠金额：" + infor.getCoupons_money());
        tvShishou.setText("应收金额：" + infor.getAccounts());


    }

    /**
     * Formats an epoch-seconds string as a yyyy-MM-dd date in the device's default time zone.
     * Input that isNull reports gives an empty string, and text that is not a whole number gives
     * "无". Example: "86400" becomes "86400000" milliseconds, one day after the epoch, which shows
     * as 1970-01-02 in a UTC zone.
     */
    String getTime(String time) {
        if(isNull(time)){
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String formatDateTime = "";

        try {
            // the timestamp is in seconds; append "000" to get milliseconds
            formatDateTime = format.format(new Date(Long.parseLong(time + "000")));

        } catch (NumberFormatException e) {
            e.printStackTrace();
            formatDateTime = "无";
        }
        return formatDateTime;
    }


    /**
     * Deletes the order with the given id, using the same token check, loading indicator and error
     * handling as getInfor.
     */
    void deleteBlog(String id) {
        if (user == null) {
            return;
        }
        String token = user.getToken();

        showLoading();
        OKHttpUtils.newBuilder().url(BaseConfig.ORDER_COURSE_BAO_DELETE)
                .post()
                .addParam("token", token)
                .addParam("id", id)
                .logParams()
                .build().enqueue(new OKHttpCallBack<BaseModel>() {
            @Override
            public void onSuccess(BaseModel bean) {
                hideLoading();
                if (bean.isSuccess()) {

                    showToast("删除成功");
                    // Posts REFRESH_ORDER on the default EventBus, so every subscriber to that
                    // event is told the order is gone.
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_ORDER));
                    // The screen closes 200 ms after the success toast, through a Handler tied to
                    // the calling thread's looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 200);
                } else {
                    if (bean.getMsg().contains("登录令牌")) {
                        showToast("请登录");
                    } else {

                        showToast(bean.getMsg());
                    }
                }
            }

            @Override
            public void onError(int error) {
                hideLoading();
                showToast("onError:" + error);
                log_e("onError:" + error);

            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideLoading();
                // onFailure covers IO errors such as a lost connection; it shows the fixed
                // network-failure message and logs the exception.
                showError("网络连接失败");
                log_e("onFailure:" + e.toString());

            }
        });
    }
}
