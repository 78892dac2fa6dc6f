/*
 * The constructor resolves each of the six ids from the source root and casts each view to the
 * field's declared type. The back arrow and the publish text both forward taps to the activity's
 * onClick. Those two clickable views are also remembered here. unbind clears the activity's fields
 * first, then the listeners.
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

/**
 * Binds the views and click handlers of HDResultListActivity. unbind() releases them.
 */
public class HDResultListActivity_ViewBinding implements Unbinder {
  private HDResultListActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity's ivLeft field holds the same view.
   */
  private View ivLeftView;
  private View tvRightView;

  public HDResultListActivity_ViewBinding(HDResultListActivity target) {
    // Passes the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HDResultListActivity_ViewBinding(final HDResultListActivity target, View source) {
    this.target = target;

    View view;
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    // findRequiredView throws if the id is absent, naming the field and method from the
    // description; castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener ignores taps that arrive too quickly after one another, so a quick
    // double tap on publish is not delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // TabLayout and ViewPager get no listeners here; the activity connects them when it sets up
    // its pages.
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HDResultListActivity target = this.target;
    // A second unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.layoutTab = null;
    target.viewpager = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
