/*
 * Builds a three-page tab screen. init first sets a top bar image to the height of the system
 * status bar. It then fills parallel title and page lists, hands them to a pager adapter and links
 * the tab strip to the pager. init uses ivBar, layoutTab and viewpager, so those must already be
 * bound from the layout. Event bus messages are received but have no effect.
 */
package com.obrevik.base.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseFragment;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.adapter.HuDongViewPagerAdapter;
import com.obrevik.base.model.User;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class Data2Fragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        // DataFragment uses the same layout, so fragment_data must contain iv_bar, layout_tab and
        // viewpager.
        return R.layout.fragment_data;
    }


    public static Data2Fragment newInstance() {
        Bundle bundle = new Bundle();
        Data2Fragment fragment = new Data2Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.layout_tab)
    TabLayout layoutTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private HuDongViewPagerAdapter viewPagerAdapter;

    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.iv_bar)
    ImageView ivBar;

    User user;

    @Override
    protected void initData() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Size the placeholder bar to the system status bar height
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        // getIdentifier returns 0 when the platform has no such dimen. In that case the bar keeps
        // the height set in the layout.
        if (resourceId > 0) {
            int statusHeight = mContext.getResources().getDimensionPixelSize(resourceId);
            // The cast assumes ivBar's parent is a LinearLayout. Any other parent type throws
            // ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivBar.getLayoutParams();
            params.height = statusHeight;
            ivBar.setLayoutParams(params);
        }
        user = BaseApplication.getInstance().getUser_2();

        // The lists are fields, so clearing them stops a repeated init from doubling the tabs.
        titles.clear();
        fragments.clear();
        titles.add("招生");
        titles.add("教务");
        titles.add("财务");

        // Pages are added in the same order as the titles, so index 0 pairs "招生" with the page
        // built from "1", and so on.
        fragments.add(DataInfor2Fragment.newInstance("1"));
        fragments.add(DataInfor3Fragment.newInstance("2"));
        fragments.add(DataInfor4Fragment.newInstance("3"));

        viewPagerAdapter = new HuDongViewPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewpager.setAdapter(viewPagerAdapter);
        // The limit equals the page count of three, so every page stays alive and switching tabs
        // does not rebuild them.
        viewpager.setOffscreenPageLimit(titles.size());
        layoutTab.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager reads the tab labels from the pager's adapter, so it has to come
        // after setAdapter.
        layoutTab.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
    }

    /**
     * 接收事件总线消息，当前不做处理
     */
    @Override
    public void onEventMainThread(EventBusModel eventBusModel) {
        switch (eventBusModel.getType()) {
            default:
                break;
        }
    }
}
