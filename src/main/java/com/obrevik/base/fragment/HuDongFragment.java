/*
 * Hosts four tabs in a ViewPager tied to a TabLayout, plus five text buttons that each open their
 * own list activity. Each tab is a HuDongInforFragment for one category, "0" to "3". init builds
 * the titles and child fragments in matching order, gives both lists to the pager adapter and then
 * links the tabs, so tab i shows title i over fragment i. HuDongFragment_ViewBinding fills the
 * view fields before init uses them.
 */
package com.obrevik.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseFragment;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.activity.ClocinListActivity;
import com.obrevik.base.activity.FeedbackListActivity;
import com.obrevik.base.activity.HDResultListActivity;
import com.obrevik.base.activity.HomeWorkeListActivity;
import com.obrevik.base.activity.NoticeListActivity;
import com.obrevik.base.adapter.HuDongViewPagerAdapter;
import com.obrevik.base.model.User;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class HuDongFragment extends BaseFragment {
    @BindView(R.id.layout_tab)
    TabLayout layoutTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_zuoye)
    TextView tvZuoye;
    @BindView(R.id.tv_chengji)
    TextView tvChengji;
    @BindView(R.id.tv_tongzhi)
    TextView tvTongzhi;
    @BindView(R.id.tv_fankui)
    TextView tvFankui;
    @BindView(R.id.tv_daka)
    TextView tvDaka;
    User user;
    /**
     * The title and fragment lists are parallel: index i of one belongs with index i of the other,
     * so any addition must go into both in the same order.
     */
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    private HuDongViewPagerAdapter viewPagerAdapter;


    /**
     * The arguments bundle is empty because this fragment takes no parameters.
     */
    public static HuDongFragment newInstance() {
        Bundle args = new Bundle();

        HuDongFragment fragment = new HuDongFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hudong;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        user = BaseApplication.getInstance().getUser_2();

        // Both lists are cleared first because they are instance fields. If init ran again on the
        // same instance without this, the adapter would get eight pages instead of four.
        titles.clear();
        fragments.clear();
        titles.add("  课次班   ");
        titles.add("  课天班  ");
        titles.add("  课时班  ");
        titles.add("时段班");

        // Each child gets its category as a string, which it later posts to the server as the
        // classify parameter.
        fragments.add(HuDongInforFragment.newInstance("0"));
        fragments.add(HuDongInforFragment.newInstance("1"));
        fragments.add(HuDongInforFragment.newInstance("2"));
        fragments.add(HuDongInforFragment.newInstance("3"));
        viewPagerAdapter = new HuDongViewPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewpager.setAdapter(viewPagerAdapter);
        // The limit equals the page count, 4, so every tab's fragment stays alive while switching
        // tabs, and its loaded list is not dropped and fetched again.
        viewpager.setOffscreenPageLimit(titles.size());
        layoutTab.setTabMode(TabLayout.MODE_FIXED);
        // Tabs are linked after the adapter is set so the TabLayout can build one tab per adapter
        // page. MODE_FIXED spreads the four tabs across the full width.
        layoutTab.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
    }

    @Override
    public void onEventMainThread(EventBusModel eventModel) {
        switch (eventModel.getType()) {
            case REFRESH_USER: {
                break;
            }
        }
    }

    @OnClick({R.id.tv_zuoye, R.id.tv_chengji, R.id.tv_tongzhi, R.id.tv_fankui, R.id.tv_daka})
    public void onClick(View view) {
        // Each button id maps to exactly one list activity, and only the five ids named in
        // @OnClick reach this method.
        switch (view.getId()) {
            case R.id.tv_zuoye:
                startActivity(new Intent(getActivity(), HomeWorkeListActivity.class));
                break;
            case R.id.tv_chengji:
                startActivity(new Intent(getActivity(), HDResultListActivity.class));
                break;
            case R.id.tv_tongzhi:
                startActivity(new Intent(getActivity(), NoticeListActivity.class));
                break;
            case R.id.tv_fankui:
                startActivity(new Intent(getActivity(), FeedbackListActivity.class));
                break;
            case R.id.tv_daka:
                startActivity(new Intent(getActivity(), ClocinListActivity.class));
                break;
        }
    }
}
