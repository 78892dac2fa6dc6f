/*
 * Supplies the main screen's tabs to a ViewPager. Positions 0 to 2 each get a fresh fragment, and
 * every position from 3 up gets Center2Fragment. The page count is whatever size the caller
 * passes.
 */
package com.obrevik.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obrevik.base.fragment.Center2Fragment;
import com.obrevik.base.fragment.Data2Fragment;
import com.obrevik.base.fragment.HomeFragment;
import com.obrevik.base.fragment.HuDongFragment;

/**
 * 主页四个标签页：首页、家校互动、数据、我的
 */
public class MyViewPagerAdapter1 extends FragmentPagerAdapter {

    private int size;

    public MyViewPagerAdapter1(FragmentManager fm, int size) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.size = size;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return HomeFragment.newInstance();
            case 1:
                return HuDongFragment.newInstance();
            case 2:
                return Data2Fragment.newInstance();
            default:
                // Example: a size of 5 would give Center2Fragment at both position 3 and position
                // 4.
                return Center2Fragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return size;
    }
}
