/*
 * A GridLayoutManager that reports it cannot scroll in either direction, so the grid itself never
 * scrolls and drags are left to the enclosing view.
 */
package com.obrevik.base.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 不滚动的网格：高度随内容展开（wrap_content），滑动交给外层页面
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
