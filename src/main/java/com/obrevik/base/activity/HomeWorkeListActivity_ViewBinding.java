/*
 * Connects HomeWorkeListActivity's view fields to views in a layout and routes clicks on iv_left
 * and tv_right to its single onClick, which tells them apart by view id. unbind reverses both
 * steps. Each lookup fails with an exception if the id is absent or the view has the wrong type,
 * and the quoted description names the field in that error. The one-argument constructor searches
 * the activity window's decor view.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obrevik.base.R;

public class HomeWorkeListActivity_ViewBinding implements Unbinder {
    private HomeWorkeListActivity target;

    /**
     * These hold the two clicked views so unbind can detach their listeners. The first is iv_left
     * and the second is tv_right.
     */
    private View view7f09013b;
    private View view7f090385;

    public HomeWorkeListActivity_ViewBinding(HomeWorkeListActivity target) {
        // The decor view is the root of the whole window, so every id below is searched across the
        // activity's full layout.
        this(target, target.getWindow().getDecorView());
    }

    public HomeWorkeListActivity_ViewBinding(final HomeWorkeListActivity target, View source) {
        this.target = target;

        View view;
        target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        view7f09013b = view;
        // DebouncingOnClickListener filters rapid repeated taps before forwarding to onClick, so a
        // quick double tap does not finish or start twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view7f090385 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        HomeWorkeListActivity target = this.target;
        // A second unbind call fails here, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBar = null;
        target.ivLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.layoutTab = null;
        target.viewpager = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer reference it.
        view7f09013b.setOnClickListener(null);
        view7f09013b = null;
        view7f090385.setOnClickListener(null);
        view7f090385 = null;
    }
}
