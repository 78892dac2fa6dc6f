/*
 * Shows the details of one course order and lets the user delete it. initData reads the order id
 * from the launching intent and calls getInfor, which posts the user's token and that id to the
 * order endpoint. A successful reply is stored in infor, and setData copies its fields into the
 * bound text views. The title-bar button asks for confirmation before deleteBlog posts the same
 * token and id to the delete endpoint, broadcasts a refresh event and closes the screen. Both
 * requests follow one pattern: return early when there is no user, show a loading view, and hide
 * it again in every callback.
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

/**
 * 课程订单详情
 */
public class OrderCourseInforActivity extends BaseActivity {
    /**
     * Order id taken from the intent extra "id" and stays null until initData runs. The same value
     * is sent when fetching, when deleting and when opening the statement screen.
     */
    String id;
    /**
     * Holds the order from the last successful fetch and is null until then. setData reads it
     * without a null check, so setData must only run after this is assigned.
     */
    Order.Infor infor;

    //title bar
    @BindView(R.id.iv_left) ImageView ivLeft;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_right) TextView tvRight;
    @BindView(R.id.iv_bar) ImageView ivBar;
    
    //订单概要
    @BindView(R.id.iv_avatar) RoundedImageView ivAvatar;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_teacher) TextView tvTeacher;
    @BindView(R.id.tv_jine) TextView tvJine;
    @BindView(R.id.tv_danjia) TextView tvDanjia;
    @BindView(R.id.tv_youhui) TextView tvYouhui;//优惠券
    @BindView(R.id.tv_youhui2) TextView tvYouhui2;//优惠金额
    @BindView(R.id.tv_qiandan) TextView tvQiandan;
    @BindView(R.id.tv_shishou) TextView tvShishou;
    @BindView(R.id.tv_weikuan) TextView tvWeikuan;
    @BindView(R.id.tv_zongkeshi) TextView tvZongkeshi;//总课时
    @BindView(R.id.tv_baomingqian) TextView tvBaomingqian;//报名前已上
    @BindView(R.id.tv_jiezhi) TextView tvJiezhi;//截止时间
    @BindView(R.id.tv_qingjia) TextView tvQingjia;

    @BindView(R.id.tv_order_state) TextView tvOrderState;//订单状态
    //学员信息
    @BindView(R.id.tv_order_id) TextView tvOrderId;//订单编号
    @BindView(R.id.tv_student_name) TextView tvStudentName;
    @BindView(R.id.tv_student_phone) TextView tvStudentPhone;//联系电话
    @BindView(R.id.tv_student_parent) TextView tvStudentParent;//家长姓名：
    @BindView(R.id.tv_student_school) TextView tvStudentSchool;//所属校区
    @BindView(R.id.tv_student_sign) TextView tvStudentSign;//签单人

    //订单信息
    @BindView(R.id.tv_order_time) TextView tvOrderTime;//下订单时间
    @BindView(R.id.tv_order_pay_time) TextView tvOrderPayTime;//交易时间
    @BindView(R.id.tv_order_type) TextView tvOrderType;//订单种类
    @BindView(R.id.tv_order_pay_type) TextView tvOrderPayType;//支付方式
    @BindView(R.id.tv_order_write_type) TextView tvOrderWriteType;//录入类型
    @BindView(R.id.tv_order_content) TextView tvOrderContent;//订单内容
    @BindView(R.id.tv_order_print_content) TextView tvOrderPrintContent;//小票内容

    //下方按钮栏
    @BindView(R.id.tv_cancel) TextView tvCancel;//退费
    @BindView(R.id.tv_ok) TextView tvOk;

    /**
     * One handler serves all four bound clickable views and chooses its action by view id.
     */
    @OnClick({R.id.iv_left, R.id.tv_right, R.id.tv_ok, R.id.tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left://返回
                finish();
                break;
            case R.id.tv_right://右侧按钮
                // Deletion goes through a confirm dialog. Only the positive button calls
                // deleteBlog with the current order id, and the negative listener has an empty
                // body.
                new CircleDialog.Builder()
                        .setTitle("删除订单")
                        .setText("确定要删除该订单")
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
            case R.id.tv_ok:
                // Opens the statement screen for the same order, passing the id under the same
                // "id" extra key that this screen reads.
                Intent intent = new Intent(mContext, OrderStatementActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.tv_cancel://退费
                ToastUtils.show("退费");
                break;
            default:break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_order_infor;
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every BindView field and attaches the click handler; any code that touches the
        // views depends on this having run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("订单详情");
        tvRight.setText("删除订单");
        // If the extra is missing, id is left null.
        id = getIntent().getStringExtra("id");
        getInfor();
    }

    void getInfor() {
        // Without a signed-in user there is no token, so no request is sent and the views keep
        // their layout contents.
        if (user == null) return;
        String token = user.getToken();
        // Each callback below calls hideLoading first, so the loading view is dismissed whatever
        // the outcome.
        showLoading();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.ORDER_COURSE_GET).post()
                .addParam("token", token)
                .addParam("id", id)
                .logParams()//打印参数日志
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<Order<Order.Infor>>>() {
                    @Override
                    public void onSuccess(BaseModel<Order<Order.Infor>> model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            // The order object comes from the list accessor of the response data.
                            // It is stored here before setData reads it.
                            infor = model.getData().getList();
                            setData();
                        } else {//失败
                            // A failure message that mentions the login token is replaced by a
                            // prompt to log in; any other message is shown as received.
                            if (model.getMsg().contains("登录令牌"))
                                showToast("请登录");
                            else
                                showToast(model.getMsg());
                        }
                    }
                    @Override
                    public void onError(int errnoInt) {
                        hideLoading();
                        // onError receives an integer code, which is both shown and logged as is.
                        // onFailure covers transport errors that arrive as an IOException.
                        showToast("onError:"+errnoInt);
                        log_e("onError:"+errnoInt);
                    }
                    @Override
                    public void onFailure(Call request, IOException errnoIOE) {
                        hideLoading();
                        showError("网络连接失败");
                        log_e("onFailure:"+errnoIOE.toString());
                    }
                });
    }

    /**
     * Copies infor into the views, each with its Chinese label prefixed. The school comes from the
     * signed-in user's info rather than from the order. Only the end time and the trading time go
     * through getTime; the creation time is shown raw.
     */
    void setData() {
        //概要
        ImageLoader.getInstance().displayImage(infor.getCover(), ivAvatar, BaseApplication.getInstance().getOptions(R.mipmap.img_default));
        tvName.setText(infor.getCourseTitle());
        tvTeacher.setText(infor.getTeacher());
        tvJine.setText("金额："+infor.getPrice());
        tvDanjia.setText("单价："+infor.getUnitPrice());
        tvBaomingqian.setText("报名前已上："+infor.getAudition());
        tvZongkeshi.setText("总课时："+infor.getCourseOfTime());
        tvJiezhi.setText("截止时间："+getTime(infor.getEndTime()));
        //订单
        tvOrderState.setText(infor.getOrderStatus());
        //学员信息
        tvOrderId.setText("订单编号："+infor.getSerialNumber());
        tvStudentName.setText("学员姓名："+infor.getStudentName());
        tvStudentPhone.setText("联系电话："+infor.getPhoneNumber());
        tvStudentParent.setText("家长姓名："+infor.getParentsNmae());
        tvStudentSchool.setText("所属校区："+user.getUser_info().getArea_name());
        tvStudentSign.setText("签单人："+infor.getEnterOne());
        //订单信息
        tvOrderTime.setText("下单时间："+infor.getCreateTime());
        tvOrderPayTime.setText("支付时间："+getTime(infor.getTradingHours()));//交易时间
        tvOrderType.setText("订单种类："+infor.getType());
        tvOrderPayType.setText("支付方式："+infor.getMethodOfPayment());
        tvOrderWriteType.setText("录入类型："+infor.getInputType());
        tvYouhui.setText("优惠券："+infor.getCoupons());
        tvYouhui2.setText("优惠金额："+infor.getCoupons_money());
        tvShishou.setText("应收金额："+infor.getAccounts());
    }

    /**
     * Turns a string of epoch seconds into a yyyy-MM-dd date in the device's default time zone.
     * Appending "000" converts seconds to milliseconds, so "1500" becomes 1500000. Input that
     * isNull reports returns an empty string. A non-numeric string makes Long.parseLong throw
     * NumberFormatException.
     */
    String getTime(String timeString) {
        if (isNull(timeString)) return "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(Long.parseLong(timeString+"000")));
    }

    /**
     * Deletes the order with blog_id, using the same token check, loading view and error handling
     * as getInfor.
     */
    void deleteBlog(final String blog_id) {
        if (user == null) return;
        String token = user.getToken();
        showLoading();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.ORDER_COURSE_DELETE).post()
                .addParam("token", token)
                .addParam("id", blog_id)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            showToast("删除成功");
                            // Posts a REFRESH_ORDER event on the default EventBus so that
                            // subscribers elsewhere can reload their order data.
                            EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_ORDER));

                            // Closes the screen 200 ms after the success toast instead of
                            // immediately.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 200);
                        } else {
                            if (model.getMsg().contains("登录令牌"))
                                showToast("请登录");
                            else
                                showToast(model.getMsg());
                        }
                    }
                    @Override
                    public void onError(int errnoInt) {
                        hideLoading();
                        showToast("onError:"+errnoInt);
                        log_e("onError:"+errnoInt);
                    }
                    @Override
                    public void onFailure(Call request, IOException errnoIOE) {
                        hideLoading();
                        showError("网络连接失败");
                        log_e("onFailure:"+errnoIOE.toString());
                    }
                });
    }

}
