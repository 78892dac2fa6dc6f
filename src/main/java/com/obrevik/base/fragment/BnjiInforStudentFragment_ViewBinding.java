package com.obrevik.base.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrevik.base.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the list and refresh layout of the student fragment to views found under a root view.
 * unbind clears both references and may run only once.
 */
public class BnjiInforStudentFragment_ViewBinding implements Unbinder {
  private BnjiInforStudentFragment target;

  public BnjiInforStudentFragment_ViewBinding(BnjiInforStudentFragment target, View source) {
    this.target = target;

    // If either id is missing under source, ButterKnife throws with the quoted field description.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BnjiInforStudentFragment target = this.target;
    // A repeated unbind call is rejected here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
  }
}
