/*
 * Connects StudentRecordFragment's two view fields to a laid-out view and releases them again. The
 * constructor finds rv_list and refreshLayout in source with required, typed lookups and keeps the
 * target. unbind nulls both fields and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.obrevik.base.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrevik.base.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudentRecordFragment_ViewBinding implements Unbinder {
  private StudentRecordFragment target;

  public StudentRecordFragment_ViewBinding(StudentRecordFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StudentRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
  }
}
