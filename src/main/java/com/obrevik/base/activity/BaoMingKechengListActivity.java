/*
 * Reads a student id from the launching intent and passes it to two BaomingKechengFragment pages
 * in a tabbed pager, one page per type string. The back arrow is the only click this class
 * handles. Views are injected by ButterKnife in onCreate, and initData reads them afterwards.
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
import com.obrevik.base.fragment.BaomingKechengFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 报名选课：课程 / 组合包 两个标签（BaomingKechengFragment "1" / "2"），选中一项后由 fragment 带回 id、keytype
 */
public class BaoMingKechengListActivity extends BaseActivity {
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
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    String id;//学员id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baoming_kecheng_list;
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
        // getStringExtra returns null when the intent has no "id" extra, and that null is then
        // what both fragments receive.
        id = getIntent().getStringExtra("id");
        tvTitle.setText("选择课程");
        titles.add("课程");
        titles.add("组合包");
        // The first argument selects the page type, "1" or "2", and both pages receive the same
        // student id.
        fragments.add(BaomingKechengFragment.newInstance("1", id));
        fragments.add(BaomingKechengFragment.newInstance("2", id));
        viewPagerAdapter = new HuDongViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(viewPagerAdapter);
        // A limit equal to the page count, 2, keeps both fragments loaded while the user switches
        // tabs.
        viewpager.setOffscreenPageLimit(titles.size());
        layoutTab.setTabMode(TabLayout.MODE_FIXED);
        layoutTab.setupWithViewPager(viewpager);
        // Explicitly opens on the first tab, the "1" page.
        viewpager.setCurrentItem(0);
    }
}
