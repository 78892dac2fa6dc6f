/*
 * Connects OrderFragment's annotated fields and its click handler to the inflated layout. The
 * constructor looks up each view by id and assigns it to the fragment, and unbind clears those
 * fields and the click listeners. Clicks on tv_month and tv_select both go to the single onClick
 * method, which branches on the view id. unbind works once; a second call throws because target is
 * already null.
 */
package com.obrevik.base.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderFragment_ViewBinding implements Unbinder {
  /**
   * Reset to null by unbind, which is how a repeated unbind is detected.
   */
  private OrderFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's own fields are cleared.
   */
  private View tvMonthView;

  private View tvSelectView;

  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is missing or has the wrong type, so a mismatched
    // layout fails when binding runs rather than later.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onClick'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    tvMonthView = view;
    // The debouncing listener drops a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onClick'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvInfor = Utils.findRequiredViewAsType(source, R.id.tv_infor, "field 'tvInfor'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.tvMonth = null;
    target.tvSelect = null;
    target.tvInfor = null;

    tvMonthView.setOnClickListener(null);
    tvMonthView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
  }
}
