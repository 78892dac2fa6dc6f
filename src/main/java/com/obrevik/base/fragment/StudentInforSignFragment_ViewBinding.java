/*
 * Binds a StudentInforSignFragment's list and refresh-layout fields to views looked up by id in
 * the given root view, and nulls them again on unbind. The constructor throws if either view is
 * absent or of another type.
 */
package com.obrevik.base.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrevik.base.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudentInforSignFragment_ViewBinding implements Unbinder {
  private StudentInforSignFragment target;

  public StudentInforSignFragment_ViewBinding(StudentInforSignFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StudentInforSignFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call hit the exception above.
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
  }
}
