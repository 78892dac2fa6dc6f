/*
 * Builds an order screen with a back icon and a tab strip over a ViewPager. initData fills the
 * title list, creates one OrderFragment per title, and passes both lists to
 * HuDongViewPagerAdapter. It then links the TabLayout to the pager and shows the first page.
 * initData reads bound fields such as tvTitle and viewpager, so it depends on the ButterKnife
 * binding done in onCreate.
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

import com.google.android.material.tabs.TabLayout;
import com.obrevik.base.BaseActivity;
import com.obrevik.base.R;
import com.obrevik.base.adapter.HuDongViewPagerAdapter;
import com.obrevik.base.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单：课程 / 商品 / 组合包 / 组合套餐 四个标签，各为一个 OrderFragment（keytype "1".."4"）
 */
public class OrderActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_tab)
    TabLayout layoutTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private HuDongViewPagerAdapter viewPagerAdapter;
    /**
     * titles and fragments are parallel lists in which index i of each forms one tab, so the two
     * must stay the same length.
     */
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and fails if the layout lacks any of these ids.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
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
        tvTitle.setText("订单");
        titles.add("课程");
        titles.add("商品");
        titles.add("组合包");
        titles.add("组合套餐");
        // The loop starts at 1, so the four titles give the arguments "1" to "4" in title order.
        // Adding a fifth title would create a fragment with "5".
        for (int i = 1; i <= titles.size(); i++) {
            fragments.add(OrderFragment.newInstance("" + i));
        }
        viewPagerAdapter = new HuDongViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(viewPagerAdapter);
        // With the limit equal to the tab count, every page stays alive beside the current one and
        // is not recreated when swiped away.
        viewpager.setOffscreenPageLimit(titles.size());
        // MODE_FIXED shares the width among all tabs instead of letting the strip scroll.
        layoutTab.setTabMode(TabLayout.MODE_FIXED);
        // Tab labels come from the adapter's page titles, so the titles list passed to the adapter
        // sets the text.
        layoutTab.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
    }
}
