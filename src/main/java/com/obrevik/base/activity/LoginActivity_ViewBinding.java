/*
 * Connects LoginActivity's annotated fields and click handler to the views in its window. The
 * constructor looks up every view by id and casts it to the field's type. It also installs a
 * debouncing click listener on each of the seven clickable views, and each listener forwards to
 * target.onClick. unbind undoes this by nulling the fields and removing the listeners, and it may
 * run only once per instance.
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

/**
 * Holds the target and each clickable view, so unbind can remove exactly the listeners that were
 * set.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can detach the listener; the target's own field for the same view is
   * nulled separately.
   */
  private View ivLeftView;
  private View tvRightView;
  private View tvTypeView;
  private View ivDeleteView;
  private View btOkView;
  private View tvRegisterView;
  private View tvForgetView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set or
   * the required lookups throw.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are searched for inside source; a required lookup throws if an id is absent or the view
   * has another type, and the message names the field.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    // Each clickable view is found once and reused for both the field and the listener; the
    // description string names both bindings for error messages.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // Ignores further clicks until the main thread has run after the first one, so a quick double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // Views without a click binding only get their field set.
    target.tvLogin1 = Utils.findRequiredViewAsType(source, R.id.tv_login1, "field 'tvLogin1'", TextView.class);
    target.tvLogin2 = Utils.findRequiredViewAsType(source, R.id.tv_login2, "field 'tvLogin2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.evName = Utils.findRequiredViewAsType(source, R.id.ev_name, "field 'evName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.evPsd = Utils.findRequiredViewAsType(source, R.id.ev_psd, "field 'evPsd'", EditText.class);
    // The login button uses the same shared handler; onClick tells the views apart by id.
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    btOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onClick'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws on a second call, because target is already null after the first.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to its views so they are not held after teardown.
    target.ivBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvLogin1 = null;
    target.tvLogin2 = null;
    target.tvType = null;
    target.evName = null;
    target.ivDelete = null;
    target.evPsd = null;
    target.btOk = null;
    target.tvRegister = null;
    target.line = null;
    target.tvForget = null;

    // Removing each listener stops later taps from reaching the old activity through its onClick.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
  }
}
