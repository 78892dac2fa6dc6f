/*
 * Binds the filtered student list screen: header, search box, search button, list and refresh
 * layout. The back icon, the right header text and the search button each get a debounced listener
 * that calls the activity's onClick(View) with the tapped view. The other five views are only
 * looked up and cast. unbind clears all eight fields, then detaches the three listeners, and
 * throws if it is called a second time.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrevik.base.R;

public class StudentManage2ListActivity_ViewBinding implements Unbinder {
  private StudentManage2ListActivity target;

  /**
   * One handle per clickable view, which unbind needs in order to detach the listeners.
   */
  private View ivLeftView;

  private View tvRightView;

  private View tvSearchView;

  public StudentManage2ListActivity_ViewBinding(StudentManage2ListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentManage2ListActivity_ViewBinding(final StudentManage2ListActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming both the field and the method if iv_left is missing.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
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
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    // etSearch gets no listener here; of the search views, only tvSearch is wired for taps.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // refreshLayout must be a SmartRefreshLayout in the layout, or the cast throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StudentManage2ListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, any further unbind call throws at the check above.
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivBar = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.rvList = null;
    target.refreshLayout = null;

    // All three listeners are removed, so no view keeps the activity alive through its anonymous
    // listener.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
