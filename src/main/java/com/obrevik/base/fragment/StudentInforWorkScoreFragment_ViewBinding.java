/*
 * Assigns the fragment's RecyclerView and SmartRefreshLayout fields from the inflated view and
 * releases them on unbind. Each lookup requires the view with the given id to exist and have the
 * expected type, and unbind clears both fields.
 */
package com.obrevik.base.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrevik.base.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudentInforWorkScoreFragment_ViewBinding implements Unbinder {
  private StudentInforWorkScoreFragment target;

  public StudentInforWorkScoreFragment_ViewBinding(StudentInforWorkScoreFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StudentInforWorkScoreFragment target = this.target;
    // Calling unbind twice throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
  }
}
