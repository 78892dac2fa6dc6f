/*
 * Looks up the views of XuFeiListActivity's layout by id in the given root and stores them in the
 * activity's fields. Clicks on four of these views (iv_left, tv_right, tv_jia and tv_jian) are
 * sent to the activity's onClick(View). The constructor does all of the binding at once and stops
 * with an exception at the first id that is absent or has the wrong type. unbind() undoes the
 * binding and may run only once. The four clickable views are also held in this object's own
 * fields, so their listeners can still be removed after the activity's fields are cleared.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrevik.base.R;

public class XuFeiListActivity_ViewBinding implements Unbinder {
  private XuFeiListActivity target;

  /**
   * Each of these four handles holds the same view as the matching target field, but outlives the
   * nulling of that field, so unbind() can still reach the view to detach its listener.
   */
  private View ivLeftView;

  private View tvRightView;

  private View tvJiaView;

  private View tvJianView;

  public XuFeiListActivity_ViewBinding(XuFeiListActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // window content, which must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public XuFeiListActivity_ViewBinding(final XuFeiListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the tree; the description string is what that
    // exception reports, naming both the field and the bound method.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so a layout change of view type fails
    // here rather than later at use.
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // Debounced: taps that come in quick succession are collapsed, so onClick does not run once
    // per tap in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a listener are found and cast in one call, and no handle is kept for them.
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
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.rbDay = Utils.findRequiredViewAsType(source, R.id.rb_day, "field 'rbDay'", RadioButton.class);
    target.rbHour = Utils.findRequiredViewAsType(source, R.id.rb_hour, "field 'rbHour'", RadioButton.class);
    target.rbTime = Utils.findRequiredViewAsType(source, R.id.rb_time, "field 'rbTime'", RadioButton.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jia, "field 'tvJia' and method 'onClick'");
    target.tvJia = Utils.castView(view, R.id.tv_jia, "field 'tvJia'", TextView.class);
    tvJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jian, "field 'tvJian' and method 'onClick'");
    target.tvJian = Utils.castView(view, R.id.tv_jian, "field 'tvJian'", TextView.class);
    tvJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
  }

  @Override
  public void unbind() {
    XuFeiListActivity target = this.target;
    // A second unbind() fails here instead of running over fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity keeps no view references; the activity must not
    // use these fields after unbinding.
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivBar = null;
    target.rgType = null;
    target.rbDay = null;
    target.rbHour = null;
    target.rbTime = null;
    target.tvName = null;
    target.tvCount = null;
    target.tvJia = null;
    target.tvJian = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.tvResult = null;

    // Listeners are removed through the kept handles, because target.ivLeft and the other fields
    // are already null at this point.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvJiaView.setOnClickListener(null);
    tvJiaView = null;
    tvJianView.setOnClickListener(null);
    tvJianView = null;
  }
}
