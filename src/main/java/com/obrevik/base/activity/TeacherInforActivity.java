/*
 * Shows one teacher in three swipeable tabs: initData reads the teacher id from the launching
 * Intent, builds one fragment per tab with that id, and hands the fragments and titles to the
 * pager, whose page titles the TabLayout then shows.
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
import com.obrevik.base.fragment.TeacherBanjiFragment;
import com.obrevik.base.fragment.TeacherInforFragment;
import com.obrevik.base.fragment.TeacherStudentFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 老师详情 of the teacher id: tabs 信息, 班级 and 学员.
 */
public class TeacherInforActivity extends BaseActivity {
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
     * titles and fragments are filled in the same order, so each title sits at the same index as
     * its fragment.
     */
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; initData uses tvTitle, viewpager and layoutTab, so it relies
        // on this having run.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_infor;
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected void initData() {
        // This is null if the Intent carries no "id" extra, and it is passed unchanged to all
        // three fragments.
        String id = getIntent().getStringExtra("id");
        tvTitle.setText("老师详情");
        titles.add("信息");
        titles.add("班级");
        titles.add("学员");
        fragments.add(TeacherInforFragment.newInstance(id));
        fragments.add(TeacherBanjiFragment.newInstance(id));
        fragments.add(TeacherStudentFragment.newInstance(id));
        viewpager.setAdapter(new HuDongViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // A limit of 3 with only 3 pages keeps every fragment alive once created, so switching
        // tabs does not rebuild them.
        viewpager.setOffscreenPageLimit(titles.size());
        layoutTab.setTabMode(TabLayout.MODE_FIXED);
        layoutTab.setupWithViewPager(viewpager);
    }

    @OnClick(R.id.iv_left)
    public void onClick() {
        finish();
    }
}
