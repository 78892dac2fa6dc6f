/*
 * Binds the header views and list of a `ResultSetListActivity` from a root view into its fields.
 * It routes taps on `ivLeft` and `tvRight` to the activity's `onClick` through debounced
 * listeners. `unbind` reverses all of this once: it nulls each field, detaches both listeners, and
 * throws if called again.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;

public class ResultSetListActivity_ViewBinding implements Unbinder {
  private ResultSetListActivity target;

  private View view7f09013b;

  private View view7f090385;

  /**
   * Searches the window's decor view, so every id must be in the activity's content.
   */
  public ResultSetListActivity_ViewBinding(ResultSetListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResultSetListActivity_ViewBinding(final ResultSetListActivity target, View source) {
    this.target = target;

    View view;
    // Both clickable views go to the same `onClick`, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // Stored only so `unbind` can detach this listener later.
    view7f09013b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f090385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResultSetListActivity target = this.target;
    // Clearing `target` first makes any repeated `unbind` fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.ivBar = null;
    target.tvTitle = null;
    target.rvList = null;
    target.tvRight = null;

    // The listeners captured `target`, so removing them lets the activity be released.
    view7f09013b.setOnClickListener(null);
    view7f09013b = null;
    view7f090385.setOnClickListener(null);
    view7f090385 = null;
  }
}
