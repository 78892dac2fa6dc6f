/*
 * Binds the header and registration-form views of a `RegisterActivity` from a root view into its
 * fields. It wires four of those views (`ivLeft`, `tvRight`, `btCode`, `btOk`) to the activity's
 * `onViewClicked` through debounced click listeners. The constructor must run before the activity
 * touches any bound field. `unbind` then nulls every field and detaches each listener, and it may
 * run only once. The four clickable views are kept in their own fields solely so `unbind` can
 * reach them again.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view7f09013b;

  private View view7f090385;

  private View view7f090069;

  private View view7f09006b;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's content.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw an exception naming the field when the id is absent or
    // the view has another type, so a layout missing any of these views fails here rather than
    // later.
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // Kept only so `unbind` can remove this listener.
    view7f09013b = view;
    // Debounced, so a quick second tap is dropped while the first is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this one handler, so `onViewClicked` must tell them apart
        // by view id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f090385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The seven form fields are bound without listeners; their text is read by the activity
    // itself.
    target.evUserName = Utils.findRequiredViewAsType(source, R.id.ev_user_name, "field 'evUserName'", EditText.class);
    target.evRealName = Utils.findRequiredViewAsType(source, R.id.ev_real_name, "field 'evRealName'", EditText.class);
    target.evIdcard = Utils.findRequiredViewAsType(source, R.id.ev_idcard, "field 'evIdcard'", EditText.class);
    target.evPassword0 = Utils.findRequiredViewAsType(source, R.id.ev_password0, "field 'evPassword0'", EditText.class);
    target.evPassword1 = Utils.findRequiredViewAsType(source, R.id.ev_password1, "field 'evPassword1'", EditText.class);
    target.evMobile = Utils.findRequiredViewAsType(source, R.id.ev_mobile, "field 'evMobile'", EditText.class);
    target.evCode = Utils.findRequiredViewAsType(source, R.id.ev_code, "field 'evCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_code, "field 'btCode' and method 'onViewClicked'");
    target.btCode = Utils.castView(view, R.id.bt_code, "field 'btCode'", Button.class);
    view7f090069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    view7f09006b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second `unbind` finds `target` already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.evUserName = null;
    target.evRealName = null;
    target.evIdcard = null;
    target.evPassword0 = null;
    target.evPassword1 = null;
    target.evMobile = null;
    target.evCode = null;
    target.btCode = null;
    target.btOk = null;

    // Each listener captured `target`, so detaching them stops the views from holding the activity
    // after unbinding.
    view7f09013b.setOnClickListener(null);
    view7f09013b = null;
    view7f090385.setOnClickListener(null);
    view7f090385 = null;
    view7f090069.setOnClickListener(null);
    view7f090069 = null;
    view7f09006b.setOnClickListener(null);
    view7f09006b = null;
  }
}
