/*
 * Shows two tabs over a ViewPager. Each page is a TaocanFragment created with the argument "1" or
 * "2" and labelled by the title at the same index. The adapter receives both lists, and the tab
 * strip is filled from the pager once the adapter is attached.
 */
package com.obrevik.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrevik.base.BaseActivity;
import com.obrevik.base.R;
import com.obrevik.base.adapter.HuDongViewPagerAdapter;
import com.obrevik.base.fragment.TaocanFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class TaoCanListActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.layout_tab)
    TabLayout layoutTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private HuDongViewPagerAdapter viewPagerAdapter;
    /**
     * Index-matched with fragments: titles.get(i) labels fragments.get(i), so both lists must be
     * added to in the same order.
     */
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_taocan_list;
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }


    @Override
    protected void initData() {
        tvTitle.setText("课程/套餐");
        // The right-hand text is blanked, so tv_right shows nothing even though it is bound for
        // clicks.
        tvRight.setText("");
        titles.add("课程");
        titles.add("套餐");
        fragments.add(TaocanFragment.newInstance("1"));
        fragments.add(TaocanFragment.newInstance("2"));
        viewPagerAdapter = new HuDongViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(viewPagerAdapter);
        // Setting the limit to the tab count (2) keeps both fragments alive instead of recreating
        // one when switching tabs.
        viewpager.setOffscreenPageLimit(titles.size());
        layoutTab.setTabMode(TabLayout.MODE_FIXED);
        // Creates one fixed-width tab per adapter page, using the titles passed to the adapter.
        layoutTab.setupWithViewPager(viewpager);
        //默认选中第一个
        viewpager.setCurrentItem(0);
    }
}
