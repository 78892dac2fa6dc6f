/*
 * Wires the views of JoinStudentListActivity's layout into its fields and sends clicks on three of
 * them to its onClick method, in ButterKnife's generated binding style. The constructor looks up
 * each view by id under a root view and casts it to the field's type. It keeps the clickable views
 * so that unbind can later detach their listeners and null every field it filled.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The target is held only until unbind, and a null target marks the binding as already cleared.
 */
public class JoinStudentListActivity_ViewBinding implements Unbinder {
  private JoinStudentListActivity target;

  private View ivLeftView;

  private View tvSearchView;

  private View tvRightView;

  /**
   * Binds against the activity's window decor view, so the activity's content view must already be
   * set or the required lookups below throw.
   */
  public JoinStudentListActivity_ViewBinding(JoinStudentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JoinStudentListActivity_ViewBinding(final JoinStudentListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that names this field and method when the
    // id is absent under source, and castView does the same when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // reaches onClick once. All three listeners pass the raw view to the same onClick, which must
    // tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", TextView.class);
    target.tvDaka = Utils.findRequiredViewAsType(source, R.id.tv_daka, "field 'tvDaka'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    JoinStudentListActivity target = this.target;
    // A second unbind call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.ivBar = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.tvJoin = null;
    target.tvDaka = null;
    target.tvRight = null;

    // The stored view references exist only so these listeners can be removed, and nulling them
    // lets the views and the activity be collected.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
