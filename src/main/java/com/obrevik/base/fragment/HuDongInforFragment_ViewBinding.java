/*
 * Connects HuDongInforFragment to its layout. The constructor finds the search box, list, refresh
 * layout and image button by id, stores them in the fragment and routes the button's clicks to
 * onViewClicked; unbind clears those fields and the listener. Each lookup throws if the id is
 * missing or the view has another type.
 */
package com.obrevik.base.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HuDongInforFragment_ViewBinding implements Unbinder {
  private HuDongInforFragment target;

  private View ivRiliView;

  @UiThread
  public HuDongInforFragment_ViewBinding(final HuDongInforFragment target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_rili, "field 'ivRili' and method 'onViewClicked'");
    target.ivRili = Utils.castView(view, R.id.iv_rili, "field 'ivRili'", ImageView.class);
    // The button view is kept here so unbind can still remove its listener after nulling the
    // fragment's field.
    ivRiliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HuDongInforFragment target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.ivRili = null;

    // Removing the listener stops the button from keeping a reference to the fragment.
    ivRiliView.setOnClickListener(null);
    ivRiliView = null;
  }
}
