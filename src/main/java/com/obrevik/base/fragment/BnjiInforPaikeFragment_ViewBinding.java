/*
 * Binds the list and refresh layout of the paged fragment to views found under a given root.
 * unbind clears both references once; a second call throws.
 */
package com.obrevik.base.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrevik.base.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BnjiInforPaikeFragment_ViewBinding implements Unbinder {
  private BnjiInforPaikeFragment target;

  public BnjiInforPaikeFragment_ViewBinding(BnjiInforPaikeFragment target, View source) {
    this.target = target;

    // If either view id is missing under source, ButterKnife throws with the quoted field
    // description.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BnjiInforPaikeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
  }
}
