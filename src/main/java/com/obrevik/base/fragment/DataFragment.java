/*
 * Builds a single-page tab screen. init sets a top bar image to the height of the system status
 * bar. It then fills one title and one page, hands them to a pager adapter and links the tab strip
 * to the pager. init uses ivBar, layoutTab and viewpager, so those must already be bound from the
 * layout. Event bus messages are received but have no effect.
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

public class DataFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data;
    }


    public static DataFragment newInstance() {
        // The empty bundle still gives the fragment non-null arguments.
        Bundle bundle = new Bundle();
        DataFragment fragment = new DataFragment();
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
        // A result of 0 means the platform dimen was not found, and the bar is left at its layout
        // height.
        if (resourceId > 0) {
            int statusHeight = mContext.getResources().getDimensionPixelSize(resourceId);
            // This cast throws ClassCastException unless ivBar's parent is a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivBar.getLayoutParams();
            params.height = statusHeight;
            ivBar.setLayoutParams(params);
        }
        user = BaseApplication.getInstance().getUser_2();

        // Clearing the field lists keeps a repeated init from adding the same tab twice.
        titles.clear();
        fragments.clear();
        titles.add("课程业绩");

        fragments.add(DataInforFragment.newInstance("1"));

        viewPagerAdapter = new HuDongViewPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewpager.setAdapter(viewPagerAdapter);
        // With one page the limit is 1, which is already the pager's minimum, so there is nothing
        // extra to keep offscreen.
        viewpager.setOffscreenPageLimit(titles.size());
        layoutTab.setTabMode(TabLayout.MODE_FIXED);
        // This must follow setAdapter, because the tab label comes from the adapter.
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
