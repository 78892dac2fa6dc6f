/*
 * Holds an order id from the launching intent and offers three ways out besides back. Closing
 * posts a CLOSE_BAOMING event on the default EventBus before finishing, so any subscriber to that
 * event can react. Continuing and back just finish. The order button opens BaoMingOrderActivity
 * with the same id and keeps this screen on the stack.
 */
package com.obrevik.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrevik.base.BaseActivity;
import com.obrevik.base.EventBusConfig;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;

import org.greenrobot.eventbus.EventBus;

public class BaoMingSuccessActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.bt_order)
    Button btOrder;
    @BindView(R.id.bt_close)
    Button btClose;
    @BindView(R.id.bt_jixu)
    Button btJixu;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baoming_success;
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    /**
     * Forwarded unchanged under the same "id" key that BaoMingOrderActivity reads; it is null if
     * the extra was missing.
     */
    String order_id;

    @Override
    protected void initData() {
        order_id = getIntent().getStringExtra("id");
        tvTitle.setText("完成");
        tvRight.setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_left, R.id.tv_right, R.id.bt_order, R.id.bt_close, R.id.bt_jixu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.bt_close:
                // Only this button notifies other components; bt_jixu finishes without posting
                // anything.
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.CLOSE_BAOMING));
                finish();
                break;
            case R.id.bt_jixu:
                finish();
                break;
            case R.id.bt_order:
                Intent gointent = new Intent(mContext, BaoMingOrderActivity.class);
                gointent.putExtra("id", order_id);
                // This screen does not finish here, so leaving the order details returns to it.
                startActivity(gointent);
                break;

        }
    }
}
