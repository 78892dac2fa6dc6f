/*
 * Binds TeacherBanjiFragment's list and refresh layout from the inflated view by id; each lookup
 * is required, so binding fails if either id is missing. unbind clears both references and may run
 * only once, because a second call throws.
 */
package com.obrevik.base.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrevik.base.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeacherBanjiFragment_ViewBinding implements Unbinder {
  private TeacherBanjiFragment target;

  public TeacherBanjiFragment_ViewBinding(TeacherBanjiFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TeacherBanjiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
  }
}
