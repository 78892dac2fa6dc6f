/*
 * Binds Chengji2ListActivity's view fields by resource id and routes clicks on iv_left and
 * tv_right to its onClick. unbind undoes all of this. The one-argument constructor searches the
 * activity's decor view. findRequiredView fails straight away when an id is missing from the
 * layout.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Chengji2ListActivity_ViewBinding implements Unbinder {
  private Chengji2ListActivity target;

  /**
   * Kept only so that unbind can detach the click listeners set on these views.
   */
  private View ivLeftView;
  private View tvRightView;

  public Chengji2ListActivity_ViewBinding(Chengji2ListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Chengji2ListActivity_ViewBinding(final Chengji2ListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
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
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Chengji2ListActivity target = this.target;
    // A second unbind throws, so it must run exactly once per binding. Clearing the fields and
    // listeners drops the view-to-activity references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.ivBar = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rvList = null;
    target.refreshLayout = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
