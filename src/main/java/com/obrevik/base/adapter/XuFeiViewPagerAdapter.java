/*
 * Hands a caller-built list of fragments to ViewPager2 by position. The context has to be a
 * FragmentActivity, or the constructor's cast throws ClassCastException.
 */
package com.obrevik.base.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 分页：context 是宿主 FragmentActivity；标题由调用方的 TabLayoutMediator 设置
 */
public class XuFeiViewPagerAdapter extends FragmentStateAdapter {

    private List<Fragment> fragments;

    public XuFeiViewPagerAdapter(Context context, List<Fragment> fragments, List<String> titles) {
        super((FragmentActivity) context);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // The page count follows the list size at the time of each call.
        return fragments.size();
    }
}
