/*
 * Sets the title and places an OrderStatementFragment, built from the intent's "id" extra, into
 * fl_content; the fragment handles all content.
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
import com.obrevik.base.R;
import com.obrevik.base.fragment.OrderStatementFragment;

/**
 * 订单流水：订单详情页传入订单 id，内容由 OrderStatementFragment 显示
 */
public class OrderStatementActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Read only in initData and passed on to the fragment unchanged.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_statement;
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @OnClick(R.id.iv_left)
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void initData() {
        tvTitle.setText("订单流水");
        id = getIntent().getStringExtra("id");
        // replace removes any fragment already in fl_content, so running this again leaves a
        // single fragment there.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, OrderStatementFragment.newInstance(id))
                .commit();
    }
}
