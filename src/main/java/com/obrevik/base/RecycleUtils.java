/*
 * Static helpers that give a RecyclerView its layout manager, either a vertical list or a grid
 * with spanCount columns. Each comes in a scrolling form and a non-scrolling form for lists placed
 * inside another scrolling view.
 */
package com.obrevik.base;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrevik.base.utils.FullyGridLayoutManager;

/**
 * RecyclerView 布局设置：竖直列表、网格；NoScroll 版本用于嵌在滚动页面里的列表，自身不滚动
 */
public class RecycleUtils {

    public static void initVerticalRecyle(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
    }

    public static void initVerticalRecyleNoScrll(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                // Refusing vertical scroll leaves drag gestures to the enclosing scroll view.
                // Turning off nested scrolling stops the list from taking part in the parent's
                // scrolling and flings.
                return false;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
    }

    public static void initGridRecyle(RecyclerView recyclerView, int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
    }

    public static void initGridRecyleNoScroll(RecyclerView recyclerView, int spanCount) {
        recyclerView.setLayoutManager(new FullyGridLayoutManager(recyclerView.getContext(), spanCount, RecyclerView.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
    }
}
