/*
 * Builds a fixed four-page tab screen. initData fills the title list, creates one HomeWorkFragment
 * per title with its index as a string, and hands both lists to a pager adapter that the TabLayout
 * then mirrors. The back arrow closes the screen and the right-hand text opens
 * HDHomeWorkAddActivity.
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
import com.obrevik.base.fragment.HomeWorkFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业列表：按班级类型分四个 tab（classify "0" 课次班、"1" 课天班、"2" 课时班、"3" 时段班），右上角发布作业
 */
public class HomeWorkeListActivity extends BaseActivity {
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.layout_tab)
    TabLayout layoutTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Titles and fragments are parallel lists. Position i in each must describe the same page,
     * because the adapter receives both.
     */
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework_list;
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
        tvTitle.setText("作业");
        titles.add("课次班");
        titles.add("课天班");
        titles.add("课时班");
        titles.add("时段班");
        for (int i = 0; i < titles.size(); i++) {
            // String.valueOf(i) yields "0" to "3" in the order the titles were added above, so
            // reordering those add calls changes which value each tab's fragment receives.
            fragments.add(HomeWorkFragment.newInstance(String.valueOf(i)));
        }
        viewpager.setAdapter(new HuDongViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // A limit equal to the page count (4) keeps every created page alive while swiping,
        // instead of destroying and rebuilding it.
        viewpager.setOffscreenPageLimit(titles.size());
        layoutTab.setTabMode(TabLayout.MODE_FIXED);
        // This must run after setAdapter, because setupWithViewPager builds its tabs from the
        // pager's current adapter.
        layoutTab.setupWithViewPager(viewpager);
    }

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                startActivity(HDHomeWorkAddActivity.class);
                break;
        }
    }
}
