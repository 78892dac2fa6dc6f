/*
 * Shows one course order fetched from the server and lets the user delete it, open
 * OrderStatementActivity for it, or tap a button that only shows a toast. initData reads the order
 * id from the intent and calls getInfor, which posts it with the user's token. On success the
 * returned item is stored in infor, and setData copies its fields into the bound views, turning
 * second-based timestamps into dates through getTime. The delete button opens a confirmation
 * dialog whose positive action calls deleteBlog; on success it posts a refresh event and finishes
 * the screen 200 ms later.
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

public class OrderCourseTaoInforActivity extends BaseActivity {
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field from the window's views and attaches onClick to the four
        // clickable ids; until this runs, those fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_bao_order_infor;
    }

    @Override
    protected void initData() {
        tvTitle.setText("订单详情");
        tvRight.setText("删除订单");
        // May be null when the caller put no "id" extra; the value is passed unchanged into both
        // requests and the statement intent.
        id = getIntent().getStringExtra("id");
        getInfor();
    }

    /**
     * Holds the item from the last successful getInfor response and stays null until then; setData
     * dereferences it without a check, so setData must only run after it is assigned.
     */
    Order.Infor infor;
    /**
     * Read once in initData and shared by the detail request, the delete dialog and the tv_ok
     * intent, so all three act on the same order.
     */
    String id;

    @OnClick({R.id.iv_left, R.id.tv_right, R.id.tv_cancel, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                new CircleDialog.Builder()
                        .setTitle("删除订单")
                        .setText("确定要删除该订单")
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Uses the id field, so the order deleted is the one whose details
                                // are shown.
                                deleteBlog(id);
                            }
                        }).setNegative("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show(getSupportFragmentManager());
                break;
            case R.id.tv_cancel:
                // Only shows a toast; no request is made and the screen stays open.
                ToastUtils.show("退费");
                break;
            case R.id.tv_ok:
                Intent intent = new Intent(mContext, OrderStatementActivity.class);
                // Passed under the same "id" key that initData reads here.
                intent.putExtra("id", id);
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取详情
     */
    void getInfor() {
        // With no user there is no token, so it returns before showLoading; the views keep their
        // layout defaults and infor stays null.
        if (user == null) {
            return;
        }
        String token = user.getToken();
        showLoading();
        OKHttpUtils.newBuilder().url(BaseConfig.ORDER_COURSE_TAO_GET).post()
                .addParam("token", token)
                .addParam("id", id)
                .logParams().build().enqueue(new OKHttpCallBack<BaseModel<Order<Order.Infor>>>() {
            @Override
            public void onSuccess(BaseModel<Order<Order.Infor>> model) {
                hideLoading();
                if (model.isSuccess()) {
                    // getList returns a single Order.Infor here, matching the Order<Order.Infor>
                    // type parameter, not a collection.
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
                // Reached when the server answers with a non-success status; the code is shown to
                // the user and logged.
                showToast("onError:" + code);
                log_e("onError:" + code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideLoading();
                // Reached on an IOException such as no connection; every callback path calls
                // hideLoading first so the spinner never stays up.
                showError("网络连接失败");
                log_e("onFailure:" + e.toString());
            }
        });
    }

    /**
     * 填充数据
     */
    void setData() {
        // Loads the cover image asynchronously, showing img_default through the application's
        // display options until it arrives or if it fails.
        ImageLoader.getInstance().displayImage(infor.getCover(), ivAvatar, BaseApplication.getInstance().getOptions(R.mipmap.img_default));
        tvName.setText(infor.getSetmealTitle());
        tvTeacher.setText(infor.getContains());

        tvJine.setText("金额：" + infor.getPrice());
        tvDanjia.setText("单价：" + infor.getUnitPrice());

        tvBaomingqian.setText("报名前已上：" + infor.getAudition());
        tvZongkeshi.setText("数量：" + infor.getNumber());
        // Passes through getTime, so a blank value shows an empty date and a non-numeric one shows
        // the fallback text.
        tvJiezhi.setText("截止时间：" + getTime(infor.getEndTime()));

        tvOrderState.setText(infor.getOrderStatus());
        tvOrderId.setText("订单编号：" + infor.getSerialNumber());
        tvStudentName.setText("学员姓名：" + infor.getStudentName());
        tvStudentPhone.setText("联系电话：" + infor.getPhoneNumber());
        tvStudentParent.setText("家长姓名：" + infor.getParentsNmae());
        // Comes from the logged-in user, not from the order; user is non-null here because
        // getInfor already checked it before the request.
        tvStudentSchool.setText("所属校区：" + user.getUser_info().getArea_name());
        tvStudentSign.setText("签单人：" + infor.getEnterOne());
        // Shown as received, unlike the payment time below, which goes through getTime.
        tvOrderTime.setText("下单时间：" + infor.getCreateTime());
        tvOrderPayTime.setText("支付时间：" + getTime(infor.getTradingHours()));
        tvOrderType.setText("订单种类：" + infor.getType());
        tvOrderPayType.setText("支付方式：" + infor.getMethodOfPayment());
        tvOrderWriteType.setText("录入类型：" + infor.getInputType());
        tvYouhui.setText("优惠券：" + infor.getCoupons());
        tvYouhui2.setText("优惠金额："+infor.getCoupons_money());
        tvShishou.setText("应收金额："+infor.getAccounts());
    }

    /**
     * Treats time as seconds since the epoch: "1600000000" becomes "1600000000000", parsed as
     * milliseconds and formatted as yyyy-MM-dd. When isNull reports the value empty it returns "",
     * and text such as "abc" fails the parse and yields the fallback string.
     */
    String getTime(String time) {
        if (isNull(time))
            return "";
        // Created per call and formatted in the device's default time zone, so the same timestamp
        // can show a different day on devices in other zones.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String result;
        try {
            // Appending three zeros to the text multiplies by 1000 without arithmetic; a value too
            // long for a long also throws NumberFormatException and takes the fallback.
            result = sdf.format(new Date(Long.parseLong((time + "000"))));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            result = "无";
        }
        return result;
    }

    /**
     * 删除
     * token-登录令牌
     * id-订单id
     */
    void deleteBlog(String id) {
        // Without a user it returns silently, no loading is shown, and the dialog has already
        // closed with the order still present.
        if (user == null) {
            return;
        }
        String token = user.getToken();
        showLoading();
        OKHttpUtils.newBuilder().url(BaseConfig.ORDER_COURSE_TAO_DELETE).post()
                .addParam("token", token)
                .addParam("id", id)
                .logParams().build().enqueue(new OKHttpCallBack<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                hideLoading();
                if (model.isSuccess()) {
                    showToast("删除成功");
                    // Lets whichever screen listens for REFRESH_ORDER reload its list before this
                    // one closes.
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_ORDER)); //返回上一个页面刷新
                    // Waits 200 ms so the success toast and event are issued before finish; the
                    // Handler runs on the looper of the thread that calls this callback.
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
