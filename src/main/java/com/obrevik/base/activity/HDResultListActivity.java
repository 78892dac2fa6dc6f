/*
 * Shows eight tabbed pages of exam and result lists over a ViewPager, and opens the publishing
 * screen from the title bar. initData builds the title list and the fragment list in step. It
 * hands both to HuDongViewPagerAdapter and lets the TabLayout take its tabs from the pager.
 */
package com.obrevik.base.activity;

import android.content.Intent;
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
import com.obrevik.base.fragment.ChengJi1Fragment;
import com.obrevik.base.fragment.ResultFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 成绩: one tab per class kind (keytype "0" 课次班, "1" 课天班, "2" 课时班, "3" 时段班) for the
 * exams (ChengJi1Fragment, which a publish refreshes through REFRESH_RESULT1), then the same kinds
 * for the students' results (ResultFragment, where a result is replied to). tv_right publishes.
 */
public class HDResultListActivity extends BaseActivity {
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
     * titles and fragments are filled in the same loop steps, so titles.get(i) names
     * fragments.get(i) for every page.
     */
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hd_result_list;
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
        tvTitle.setText("成绩");
        tvRight.setText("发布");
        String[] kinds = {"课次班", "课天班", "课时班", "时段班"};
        // i runs from 0 to 3 and is passed as a string, so the first tab gets "0" and the fourth
        // gets "3"; the second loop repeats those same arguments for pages 4 to 7.
        for (int i = 0; i < kinds.length; i++) {
            titles.add(kinds[i] + "考试");
            fragments.add(ChengJi1Fragment.newInstance("" + i));
        }
        for (int i = 0; i < kinds.length; i++) {
            titles.add(kinds[i] + "成绩");
            fragments.add(ResultFragment.newInstance("" + i));
        }
        viewpager.setAdapter(new HuDongViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // Scrollable mode keeps the eight tabs readable instead of squeezing them into the screen
        // width.
        layoutTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        // This is called after setAdapter, so the TabLayout can read the page titles from the
        // adapter.
        layoutTab.setupWithViewPager(viewpager);
    }

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                // Publishing opens a new screen and does not finish this one, so the tabs stay
                // behind it.
                startActivity(new Intent(mContext, HDResultAddActivity.class));
                break;
        }
    }
}
