/*
 * Shows a renewal form for one student. The title comes from the intent's "name" extra, and
 * getInfor fetches the student record for the "id" extra into infor. Clicking the price, discount
 * or deposit field opens a PopInput money dialog that writes the value back into the field.
 * Entering a price or a discount recomputes the receivable through getAcPrice, as price minus
 * discount rounded to two places. The date comes from a year-month-day picker and the payment type
 * from PopPayType. The confirm handler requires the class count, price and payment type before it
 * goes on.
 */
package com.obrevik.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.BaseUtil;
import com.obrevik.base.R;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.XFInfor;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.view.PopInput;
import com.obrevik.base.view.PopPayType;
import com.obrevik.base.view.RoundedImageView;
import com.hjq.toast.ToastUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

public class XuFei1v1Activity extends BaseActivity {

    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_order_shishou)
    TextView tvOrderShishou;//实收
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;//日期
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_coupon)
    TextView tvOrderCoupon;//优惠
    @BindView(R.id.tv_ac_price)
    TextView tvAcPrice;//应收
    @BindView(R.id.ev_price)
    EditText evPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.ev_coupon)
    EditText evCoupon;//优惠金额
    @BindView(R.id.tv_order_left)
    TextView tvOrderLeft;//剩余

    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;//原课次
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.ev_count)
    EditText evCount;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;//付款方式
    @BindView(R.id.ev_ding)
    EditText evDing;//定金
    @BindView(R.id.ev_qingjia)
    EditText evQingjia;//请假
    @BindView(R.id.ev_content)
    EditText evContent;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    String keytype;
    /**
     * Comes from the intent's "id" extra and is the key sent to the student lookup in getInfor.
     */
    String id;
    /**
     * Set only when the lookup succeeds with a non-null list; otherwise it stays null, so any
     * reader must allow for null.
     */
    XFInfor.Student infor;
    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected void initData() {
        keytype = getIntent().getStringExtra("keytype");
        id = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");

        // Concatenating with an empty string makes the title read "null" when the extra is absent,
        // rather than passing null to setText.
        tvTitle.setText(name+"");

        // Starts the student lookup as soon as the data is set up; the form is usable before the
        // response arrives.
        getInfor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xufei_1v1;
    }

    @OnClick({R.id.iv_left, R.id.tv_right, R.id.tv_date, R.id.tv_pay_type,
            R.id.ev_coupon, R.id.ev_price, R.id.ev_ding,R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_date:
                // The picker hands back the view given to show(), which here is tvDate. That makes
                // the TextView cast valid and puts the result in the date label.
                TimePickerView timePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        ((TextView) v).setText(getTime(date));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .build();
                timePickerView.show(tvDate);
                break;

            case R.id.tv_pay_type://支付方式
                PopPayType popPayType = new PopPayType(mContext) {
                    @Override
                    public void ok(String value_id, String value) {
                        // Only the label is kept and value_id is discarded, so the confirm handler
                        // reads the payment type back from tvPayType's text.
                        tvPayType.setText(value);
                    }
                };
                popPayType.show();

                break;

            case R.id.ev_coupon://优惠

                PopInput popInput = new PopInput(mContext) {
                    @Override
                    public void ok(String value) {
                        evCoupon.setText(value);
                        // A new discount changes only the receivable. For example, a price of 100
                        // and a discount of 15.5 give BaseUtil.subtract("100", "15.5") rounded to
                        // 2 places, prefixed with the R.string.rmb text.
                        tvAcPrice.setText(" "+getResources().getString(R.string.rmb)+getAcPrice());
                    }
                };
                popInput.setInputMoney().show();

                break;
            case R.id.ev_price://金额
                PopInput pop = new PopInput(mContext) {
                    @Override
                    public void ok(String value) {
                        // A price change updates both the total label and the receivable, because
                        // the receivable depends on the price.
                        evPrice.setText(value);
                        tvTotalPrice.setText("合计 "+getResources().getString(R.string.rmb)+value);
                        tvAcPrice.setText(" "+getResources().getString(R.string.rmb)+getAcPrice());

                    }
                };
                pop.setInputMoney().show();

                break;
            case R.id.ev_ding://定金
                PopInput popDing = new PopInput(mContext) {
                    @Override
                    public void ok(String value) {
                        // The deposit is stored only in its field and does not enter the
                        // receivable calculation.
                        evDing.setText(value);
                    }
                };
                popDing.setInputMoney().show();
                break;
            case R.id.tv_ok://续费
                // ev_count is not in the click list, so it is typed directly. Only count, price
                // and payment type are required, checked in that order; discount, deposit, date,
                // leave and notes may stay empty.
                String ccount = evCount.getText().toString();
                if (isNull(ccount)) {
                    ToastUtils.show("请输入课次");
                    return;
                }

                String price = evPrice.getText().toString();
                if (isNull(price)) {
                    ToastUtils.show("请输入金额");
                    return;
                }

                String coupon = evCoupon.getText().toString();
                String ding = evDing.getText().toString();
                String date = tvDate.getText().toString();
                String pay_type = tvPayType.getText().toString();
                if (isNull(pay_type)) {
                    ToastUtils.show("请选择支付方式");
                    return;
                }

                String qingjai = evQingjia.getText().toString();
                String content = evContent.getText().toString();

                ToastUtils.show("续费...");

                break;
            default:
                break;
        }
    }

    /**
     * Formats with the default locale and time zone as a four-digit year, two-digit month and
     * two-digit day, joined by hyphens.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Reads the current text of both fields rather than cached values, so it reflects whichever
     * dialog ran last.
     */
    String getAcPrice() {
        String price = evPrice.getText().toString().trim();
        String _coupon = evCoupon.getText().toString().trim();

        // Blank inputs count as "0". For example, a price of 200 with an empty discount becomes
        // BaseUtil.subtract("200", "0") before rounding to 2 places.
        return BaseUtil.round(BaseUtil.subtract((isNull(price) ? "0" : price), (isNull(_coupon) ? "0" : _coupon)), 2);
    }


    void getInfor() {
        // Without a logged-in user no request is sent, and infor stays null.
        if (user == null) return;
        String token = user.getToken();
        OKHttpUtils.newBuilder().url(BaseConfig.INTENTION_STUDENT_GET).post()
                .addParam("token", token)
                .addParam("id", id)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<XFInfor>>() {
                    @Override
                    public void onSuccess(BaseModel<XFInfor> model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            log_e(model.toString());
                            // A success with a null list leaves any earlier infor in place instead
                            // of overwriting it with null.
                            if (model.getData().getList() != null) {
                                infor = model.getData().getList();
                            }
                        } else {
                            // A failure whose message mentions the login token is shown as a plain
                            // prompt to log in; any other server message is shown as sent.
                            if (model.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else
                                showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void onError(int i) {
                        hideLoading();
                        // The raw integer code from the callback is shown and logged.
                        showToast("onError:" + i);
                        log_e("onError:" + i);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        // A transport IOException is shown as a generic connection failure, and
                        // the exception text goes only to the log.
                        showError("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }
                });
    }
}
