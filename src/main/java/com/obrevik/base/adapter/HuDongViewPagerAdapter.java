/*
 * Serves a fixed list of fragment instances to a ViewPager, with titles taken from a parallel
 * list. Only the visible page is resumed; the other pages stay started.
 */
package com.obrevik.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 分页：每页一个 Fragment，标题给 TabLayout.setupWithViewPager 用
 */
public class HuDongViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public HuDongViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles is indexed by the same position, so it needs at least as many entries as
        // fragments.
        return titles.get(position);
    }
}
