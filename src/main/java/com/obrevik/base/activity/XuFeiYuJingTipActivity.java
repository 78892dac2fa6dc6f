package com.obrevik.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrevik.base.BaseActivity;
import com.obrevik.base.R;

/**
 * 续费提醒: the page shown after the warning list's batch 提醒 has marked the chosen students as
 * reminded (XUFEE_TIP, sent by the list). It takes no extras; 完成 or back returns to the list.
 */
public class XuFeiYuJingTipActivity extends BaseActivity {
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_ok)
    Button btOk;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xufei_yujing_tip;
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
        tvTitle.setText("续费提醒");
    }

    @OnClick({R.id.iv_left, R.id.bt_ok})
    public void onClick(View view) {
        finish();
    }
}
