/*
 * Connects ChengJi1Fragment's view fields to the views of an inflated layout and sends taps on the
 * search button to onViewClicked. The constructor looks up each id in source and fails if a
 * required view is missing or has the wrong type. It also keeps the search button so that unbind
 * can detach its listener. unbind clears the fields and the listener and may run only once; a
 * second call throws IllegalStateException.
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

public class ChengJi1Fragment_ViewBinding implements Unbinder {
  private ChengJi1Fragment target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View viewTvSearch;

  public ChengJi1Fragment_ViewBinding(final ChengJi1Fragment target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not start two page-1 loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChengJi1Fragment target = this.target;
    // A null target marks bindings that were already cleared, which makes a repeated unbind an
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.tvSearch = null;

    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
