/*
 * Binds seven views of a BaoMingSuccessActivity layout and makes five of them clickable. All five
 * send the tapped view to the activity's one onClick(View), which must tell them apart by id. Each
 * clickable view is also kept in a private field of this class, so unbind() can detach its
 * listener after clearing the activity's fields. Construction fails if any id is missing or its
 * view has another type.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;

public class BaoMingSuccessActivity_ViewBinding implements Unbinder {
  private BaoMingSuccessActivity target;

  /**
   * ivLeftView, tvRightView, btOrderView, btCloseView and btJixuView refer to the same views as
   * the activity's matching fields. They are needed here because unbind() nulls the activity's
   * copies before removing the listeners.
   */
  private View ivLeftView;

  private View tvRightView;

  private View btOrderView;

  private View btCloseView;

  private View btJixuView;

  public BaoMingSuccessActivity_ViewBinding(BaoMingSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoMingSuccessActivity_ViewBinding(final BaoMingSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivBar and tvTitle are only looked up, not made clickable, so they need no private copy.
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_order, "field 'btOrder' and method 'onClick'");
    target.btOrder = Utils.castView(view, R.id.bt_order, "field 'btOrder'", Button.class);
    btOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_close, "field 'btClose' and method 'onClick'");
    target.btClose = Utils.castView(view, R.id.bt_close, "field 'btClose'", Button.class);
    btCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All five handlers extend DebouncingOnClickListener, whose guard is shared. A quick second
    // tap, even on a different button, is ignored until the guard resets.
    view = Utils.findRequiredView(source, R.id.bt_jixu, "field 'btJixu' and method 'onClick'");
    target.btJixu = Utils.castView(view, R.id.bt_jixu, "field 'btJixu'", Button.class);
    btJixuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaoMingSuccessActivity target = this.target;
    // A second unbind() finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.ivBar = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.btOrder = null;
    target.btClose = null;
    target.btJixu = null;

    // Listeners are removed after the activity's fields are cleared, through this class's own
    // references to the views.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btOrderView.setOnClickListener(null);
    btOrderView = null;
    btCloseView.setOnClickListener(null);
    btCloseView = null;
    btJixuView.setOnClickListener(null);
    btJixuView = null;
  }
}
