/*
 * Binds TaocanFragment's list, refresh layout, search box and search button from the inflated view
 * by id. Clicks on the search button are routed to the fragment's onClick through a listener that
 * ignores rapid repeat clicks. unbind clears these references and the listener, and may be called
 * only once.
 */
package com.obrevik.base.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaocanFragment_ViewBinding implements Unbinder {
  private TaocanFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the search button.
   */
  private View view2131297167;

  public TaocanFragment_ViewBinding(final TaocanFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Looked up untyped first, because the same view is both cast into tvSearch and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131297167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    TaocanFragment target = this.target;
    // A second unbind throws instead of clearing the references twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.etSearch = null;
    target.tvSearch = null;

    view2131297167.setOnClickListener(null);
    view2131297167 = null;
  }
}
