/*
 * Binds StudentXiaokeListActivity's views and click handlers by resource id. Each required view is
 * found under a source view, which defaults to the window's decor view, cast to its field's type
 * and assigned to the target. Seven clickable views get a debouncing listener that forwards to
 * target.onClick. unbind reverses this by nulling the target's fields and removing those
 * listeners, and it works only once per binding.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudentXiaokeListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private StudentXiaokeListActivity target;

  /**
   * This and the six fields below hold the clickable views, so unbind can detach their listeners
   * after the target's own fields have been nulled.
   */
  private View view7f09013b;

  private View view7f09038f;

  private View view7f09033e;

  private View view7f090385;

  private View view7f090388;

  private View view7f09039d;

  private View view7f0902fe;

  @UiThread
  public StudentXiaokeListActivity_ViewBinding(StudentXiaokeListActivity target) {
    // Uses the activity's whole decor view as the search root, so every id below must exist
    // somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentXiaokeListActivity_ViewBinding(final StudentXiaokeListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method when the id is absent. The
    // cast then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view7f09013b = view;
    // The debouncing listener drops a click that comes in while an earlier debounced click is
    // still being handled, then forwards the clicked view to the shared onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views with no click handler are found and cast in one step, and no reference is kept beyond
    // the target's field.
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f09038f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onClick'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    view7f09033e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f090385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_select, "field 'tvRightSelect' and method 'onClick'");
    target.tvRightSelect = Utils.castView(view, R.id.tv_right_select, "field 'tvRightSelect'", TextView.class);
    view7f090388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClick'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    view7f09039d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onClick'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    view7f0902fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.drawerSelect = Utils.findRequiredViewAsType(source, R.id.drawer_select, "field 'drawerSelect'", LinearLayout.class);
    target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentXiaokeListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field on the activity, so any use of these views after unbind fails with
    // a NullPointerException.
    target.ivLeft = null;
    target.ivBar = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.tvMonth = null;
    target.tvRight = null;
    target.tvRightSelect = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.drawerSelect = null;
    target.drawerlayout = null;

    // The listeners are removed from the kept view references because the target's fields were
    // already cleared above.
    view7f09013b.setOnClickListener(null);
    view7f09013b = null;
    view7f09038f.setOnClickListener(null);
    view7f09038f = null;
    view7f09033e.setOnClickListener(null);
    view7f09033e = null;
    view7f090385.setOnClickListener(null);
    view7f090385 = null;
    view7f090388.setOnClickListener(null);
    view7f090388 = null;
    view7f09039d.setOnClickListener(null);
    view7f09039d = null;
    view7f0902fe.setOnClickListener(null);
    view7f0902fe = null;
  }
}
