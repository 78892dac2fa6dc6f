/*
 * Sets OrderStatementActivity's three view fields from required lookups and sends iv_left clicks
 * to its onClick. unbind clears them, detaches the listener, and throws if it has already run.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;

public class OrderStatementActivity_ViewBinding implements Unbinder {
  private OrderStatementActivity target;

  /**
   * Kept so the listener can be removed after target.ivLeft is nulled.
   */
  private View ivLeftView;

  public OrderStatementActivity_ViewBinding(OrderStatementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderStatementActivity_ViewBinding(final OrderStatementActivity target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the typed field and the click listener. castView throws if the view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These lookups throw when the id is absent from the layout or the view has another type.
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nulling target first makes a second unbind throw instead of touching the activity again.
    OrderStatementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.ivBar = null;
    target.tvTitle = null;

    // The stored view is used because the activity's field is already null here.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
