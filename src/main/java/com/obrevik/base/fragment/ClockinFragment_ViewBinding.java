/*
 * Wires a ClockinFragment to its inflated layout. The constructor looks up five views by id,
 * stores them in the fragment's fields, and sends clicks on the tip text and the add button to the
 * fragment's single onClick. unbind undoes all of this exactly once: it clears the fields and
 * detaches both listeners.
 */
package com.obrevik.base.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClockinFragment_ViewBinding implements Unbinder {
  private ClockinFragment target;

  /**
   * Kept apart from target.tvTip so unbind can still detach the listener after the fragment's
   * field has been cleared.
   */
  private View tvTipView;

  private View btAddView;

  public ClockinFragment_ViewBinding(final ClockinFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onClick'");
    target.tvTip = Utils.castView(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
    tvTipView = view;
    // Both listeners call the same onClick, so the fragment has to tell the views apart itself,
    // for example by clicked.getId(). The debouncing base class drops a repeat click that arrives
    // before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onClick'");
    target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", Button.class);
    btAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ClockinFragment target = this.target;
    // target is set to null before anything else is cleared, so a second call to unbind fails at
    // this check instead of running the clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.tvTip = null;
    target.btAdd = null;

    tvTipView.setOnClickListener(null);
    tvTipView = null;
    btAddView.setOnClickListener(null);
    btAddView = null;
  }
}
