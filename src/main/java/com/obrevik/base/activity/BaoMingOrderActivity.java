/*
 * Loads and shows the details of one order. The id from the launching intent is posted with the
 * user's token to the order-info endpoint, and the reply fills the student header, the order
 * fields and a course list. initData reads the id, sets the title and starts getInfor. The success
 * callback stores the reply in infor, which the click handler later reads for dialling and
 * copying. The order's state1 flag decides which rows are visible, its type decides which adapter
 * fills rvList, and getTime turns second-based timestamps into date text.
 */
package com.obrevik.base.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.BaseUtil;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.adapter.BaomingOrderKecheng2Adapter;
import com.obrevik.base.adapter.BaomingOrderKechengAdapter;
import com.obrevik.base.model.BaomingOrder;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.view.RoundedImageView;
import com.hjq.toast.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

public class BaoMingOrderActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_num_copy)
    TextView tvOrderNumCopy;
    @BindView(R.id.tv_order_source)
    TextView tvOrderSource;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_jingban_time)
    TextView tvJingbanTime;
    @BindView(R.id.tv_jingban_ren)
    TextView tvJingbanRen;
    @BindView(R.id.tv_yeji_ren)
    TextView tvYejiRen;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_xiangmu)
    TextView tvXiangmu;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_course_type)
    TextView tvCourseType;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.lv_count)
    LinearLayout lvCount;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.lv_start_date)
    LinearLayout lvStartDate;
    @BindView(R.id.iv_data_line)
    ImageView ivDataLine;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.lv_end_date)
    LinearLayout lvEndDate;

    /**
     * Order id read from the intent extra "id" and passed as-is as the request's id parameter; it
     * is null if the extra was not supplied.
     */
    String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baoming_order;
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected void initData() {
        // The key "id" matches the one BaoMingSuccessActivity puts when it opens this screen.
        id = getIntent().getStringExtra("id");
        tvTitle.setText("订单详情");
        tvRight.setText("");
        // The request starts as soon as data is initialised and is never retried, so a failed load
        // leaves the bound views unfilled until the screen is opened again.
        getInfor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Last successfully loaded order; it stays null until onSuccess receives a successful reply,
     * which is why the phone and copy clicks check it before use.
     */
    BaomingOrder infor;

    /**
     * Fetches the order asynchronously. Without a logged-in user it returns before showLoading, so
     * no loading indicator is left open. Otherwise each of the three callbacks calls hideLoading
     * first, pairing with the showLoading here.
     */
    void getInfor() {
        user = BaseApplication.getInstance().getUser_2();
        if (user == null)
            return;
        String token = user.getToken();
        showLoading();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.ORDER_INFOR)
                .post()
                .addParam("token", token)
                .addParam("id", id)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<BaomingOrder>>() {
                    @Override
                    public void onSuccess(BaseModel<BaomingOrder> data) {
                        hideLoading();
                        if (data.isSuccess()) {
                            // infor is assigned before any view is filled, so from here on the
                            // phone and copy clicks act on the new order.
                            infor = data.getData();
                            tvName.setText(infor.getStu().getName());
                            // The radius is applied on every successful load, before the image
                            // request is handed to ImageLoader with options built around the
                            // avatar_default resource.
                            ivAvatar.setCornerRadius(100);
                            ImageLoader.getInstance().displayImage(infor.getStu().getImage()
                                    , ivAvatar, BaseApplication.getInstance().getOptions(R.mipmap.avatar_default));
                            tvPhone.setText(infor.getStu().getPhone());
                            tvState.setText(infor.getList().getState());
                            tvOrderNum.setText("订单号：" + infor.getList().getOrder_num());
                            tvOrderSource.setText("订单来源：" + infor.getList().getBuy_source_id());
                            // The hour count is written even when state1 is "1"; in that case it
                            // is only hidden by the visibility switch below.
                            tvCount.setText(infor.getList().getBuy_hour());
                            // A state1 of "1" switches to a start/end date range, with both dates
                            // converted by getTime. Any other value, including an empty string,
                            // shows the count row and hides both dates and the line between them.
                            if (infor.getList().getState1().equals("1")) {
                                lvCount.setVisibility(View.GONE);
                                lvStartDate.setVisibility(View.VISIBLE);
                                lvEndDate.setVisibility(View.VISIBLE);
                                ivDataLine.setVisibility(View.VISIBLE);
                                tvStartDate.setText(getTime(infor.getList().getStatime()));
                                tvEndDate.setText(getTime(infor.getList().getEndtime()));
                            } else {
                                lvCount.setVisibility(View.VISIBLE);
                                lvStartDate.setVisibility(View.GONE);
                                lvEndDate.setVisibility(View.GONE);
                                ivDataLine.setVisibility(View.GONE);
                            }
                            tvOrderTime.setText("创建时间：" + infor.getList().getCreate_time());
                            tvJingbanTime.setText("经办日期：" + infor.getList().getTransaction_time());
                            tvJingbanRen.setText("经办人：" + infor.getList().getHandleman());
                            tvYejiRen.setText("业绩归属人：" + infor.getList().getHandleman());
                            tvBeizhu.setText("备注：" + infor.getList().getRemarks());
                            tvPayType.setText("支付方式：" + infor.getList().getPay_way());
                            tvPayMoney.setText("支付金额：" + infor.getList().getPrice() + "元");
                            tvPayTime.setText("支付时间：" + infor.getList().getCreate_time());
                            if (infor.getList().getType().equals("1")) {
                                //1为组合包，其余为课程
                                tvCourseType.setText("组合包");
                                tvOrderType.setText("订单类型：组合包订单");
                                // The combo branch lists course_data. The other branch builds its
                                // adapter from course_message's type and then sets its name, so
                                // only one of the two reply fields is read for a given order.
                                BaomingOrderKechengAdapter adapter = new BaomingOrderKechengAdapter(mContext
                                        , infor.getList().getCourse_data());
                                // The layout manager is set up again on every load, before the
                                // adapter is attached.
                                RecycleUtils.initVerticalRecyleNoScrll(rvList);
                                rvList.setAdapter(adapter);
                            } else {
                                tvCourseType.setText("课程");
                                tvOrderType.setText("订单类型：课程订单");
                                BaomingOrderKecheng2Adapter adapter = new BaomingOrderKecheng2Adapter(mContext
                                        , infor.getList().getCourse_message().getType());
                                RecycleUtils.initVerticalRecyleNoScrll(rvList);
                                adapter.setName(infor.getList().getCourse_message().getName());
                                rvList.setAdapter(adapter);
                            }
                        } else if (data.getMsg().contains("登录令牌")) {
                            showToast("请登录");
                        } else {
                            showToast(data.getMsg());
                        }

                    }

                    @Override
                    public void onError(int err) {
                        hideLoading();
                        showToast("onError:" + err);
                        log_e("onError:" + err);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        // A transport failure goes through showError rather than a toast, and the
                        // exception text is logged.
                        showError("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }
                });
    }

    // Timestamp in seconds -> yyyy-MM-dd
    String getTime(String time) {
        // Input that isNull reports as empty gives an empty string instead of reaching the parse.
        if (isNull(time)) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Appending "000" multiplies the seconds by 1000 as text, e.g. "1700000000" becomes
        // 1700000000000 ms. Non-digit input makes Long.parseLong throw NumberFormatException,
        // which is not caught here. The default-constructed formatter uses the device's time zone,
        // so one timestamp can show different days on devices in different zones.
        Date date = new Date(Long.parseLong(time + "000"));
        String s = simpleDateFormat.format(date);
        return s;
    }

    @OnClick({R.id.iv_left, R.id.tv_right, R.id.tv_order_num_copy, R.id.tv_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_phone:
                // Dialling is skipped until an order has loaded, and also when the student's phone
                // is empty.
                if (infor != null) {
                   if( !isNull(infor.getStu().getPhone())){
                       BaseUtil.callPhone(mContext, infor.getStu().getPhone());
                   }
                }
                break;
            case R.id.tv_order_num_copy:
                // Returning here behaves the same as break, because nothing follows the switch.
                if (infor == null)
                    return;
                String num = infor.getList().getOrder_num();
                if (isNull(num))
                    return;
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip has a null label and holds only the raw order number, without the
                // prefix shown in tvOrderNum.
                ClipData clip = ClipData.newPlainText(null, num);
                clipboardManager.setPrimaryClip(clip);
                ToastUtils.show("已复制至剪切板");
                break;
        }
    }
}
