/*
 * Links HomeWorkFragment's annotated fields to views in an inflated layout and sends clicks on six
 * of those views to its onViewClicked. The constructor looks up each view by id in source and
 * keeps a reference to each clickable one. unbind reverses this by clearing the fragment's fields
 * and removing the stored click listeners; it can run only once per binding.
 */
package com.obrevik.base.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeWorkFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private HomeWorkFragment target;

  /**
   * References to the clickable views, kept so unbind can remove their listeners after the
   * fragment's own fields have been cleared.
   */
  private View tvSearchView;
  private View tvRightSelectView;
  private View tvStartView;
  private View tvEndView;
  private View drawerSelectView;
  private View ivDrawLeftView;

  /**
   * Must run on the UI thread. Each required lookup throws if the id is absent from source or the
   * view has the wrong type, and the error message names the field concerned.
   */
  @UiThread
  public HomeWorkFragment_ViewBinding(final HomeWorkFragment target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    // For clickable views the lookup and the cast are separate steps, so the same view object can
    // be stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap runs onViewClicked once; every clickable view delegates to that same
    // method, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_select, "field 'tvRightSelect' and method 'onViewClicked'");
    target.tvRightSelect = Utils.castView(view, R.id.tv_right_select, "field 'tvRightSelect'", TextView.class);
    tvRightSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onViewClicked'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    tvEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_select, "field 'drawerSelect' and method 'onViewClicked'");
    target.drawerSelect = Utils.castView(view, R.id.drawer_select, "field 'drawerSelect'", LinearLayout.class);
    drawerSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound without a click listener, so nothing for it needs undoing in unbind beyond clearing
    // the field.
    target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_draw_left, "field 'ivDrawLeft' and method 'onViewClicked'");
    target.ivDrawLeft = Utils.castView(view, R.id.iv_draw_left, "field 'ivDrawLeft'", ImageView.class);
    ivDrawLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null. The fragment's view
   * fields are null afterwards, so its code must not touch them after unbinding.
   */
  @Override
  public void unbind() {
    HomeWorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.tvSearch = null;
    target.tvRightSelect = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.drawerSelect = null;
    target.drawerlayout = null;
    target.ivDrawLeft = null;

    // Removing each listener drops the view's reference to the fragment, and clearing the stored
    // views releases them from this binding.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvRightSelectView.setOnClickListener(null);
    tvRightSelectView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    tvEndView.setOnClickListener(null);
    tvEndView = null;
    drawerSelectView.setOnClickListener(null);
    drawerSelectView = null;
    ivDrawLeftView.setOnClickListener(null);
    ivDrawLeftView = null;
  }
}
