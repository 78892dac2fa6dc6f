/*
 * Shows a tabbed pager of four BanjiFragment pages, and the back arrow closes the screen. initData
 * fills parallel title and fragment lists, hands both to a HuDongViewPagerAdapter and links the
 * TabLayout to the pager. ButterKnife injects the views in onCreate, so initData depends on that
 * binding having been done before it reads tvTitle.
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
import com.obrevik.base.fragment.BanjiFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级：one BanjiFragment tab per class kind (0 课次班, 1 课天班, 2 课时班, 3 时段班).
 */
public class BanjiListActivity extends BaseActivity {
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_tab)
    TabLayout layoutTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Entry i of titles labels entry i of fragments, and the adapter receives both lists, so they
     * must keep the same length and order. They are appended to, not cleared, and hold four
     * entries after one initData call.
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
        return R.layout.activity_banji_list;
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected void initData() {
        tvTitle.setText("班级");
        String[] names = {"课次班", "课天班", "课时班", "时段班"};
        for (int i = 0; i < names.length; i++) {
            titles.add(names[i]);
            // Each fragment receives its position as a string, "0" to "3", in the same order as
            // names.
            fragments.add(BanjiFragment.newInstance("" + i));
        }
        viewpager.setAdapter(new HuDongViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // With four pages, a limit of 4 keeps every page loaded while the user switches tabs.
        viewpager.setOffscreenPageLimit(titles.size());
        layoutTab.setTabMode(TabLayout.MODE_FIXED);
        // The tabs are created from the adapter's page titles, so the tab labels follow the titles
        // list.
        layoutTab.setupWithViewPager(viewpager);
    }

    @OnClick(R.id.iv_left)
    public void onClick() {
        finish();
    }
}
