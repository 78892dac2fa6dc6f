/*
 * Connects the fragment's list and refresh layout fields to views found by id in the inflated
 * layout, and clears those fields again on unbind.
 */
package com.obrevik.base.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrevik.base.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeacherStudentFragment_ViewBinding implements Unbinder {
  private TeacherStudentFragment target;

  public TeacherStudentFragment_ViewBinding(TeacherStudentFragment target, View source) {
    this.target = target;

    // Required lookups: a missing view, or one of another type, makes binding fail at once instead
    // of leaving a null field.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TeacherStudentFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
  }
}
