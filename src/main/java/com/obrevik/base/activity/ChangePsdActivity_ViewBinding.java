/*
 * Butter Knife binding for ChangePsdActivity. The constructor looks up seven views under the given
 * root, writes them into the activity's fields, and routes taps on the back icon and the confirm
 * button to the activity's onViewClicked. unbind reverses both steps. The activity's view fields
 * are set only between binding and unbind, so the activity may use them only in that window.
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

public class ChangePsdActivity_ViewBinding implements Unbinder {
  private ChangePsdActivity target;

  /**
   * The two clickable views are kept here, apart from the activity's fields, so unbind can still
   * detach their listeners after it has nulled those fields.
   */
  private View ivLeftView;

  private View btOkView;

  public ChangePsdActivity_ViewBinding(ChangePsdActivity target) {
    // Binding an activity without a root searches its whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePsdActivity_ViewBinding(final ChangePsdActivity target, View source) {
    this.target = target;

    View view;
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    // If the layout has no iv_left, the lookup fails with a message naming both the field and the
    // click method that depend on that id.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // Both listeners call the same onViewClicked, so the activity must tell the two views apart by
    // the view passed in. The debouncing listener drops repeat taps that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.evPsd = Utils.findRequiredViewAsType(source, R.id.ev_psd, "field 'evPsd'", EditText.class);
    target.evPassword0 = Utils.findRequiredViewAsType(source, R.id.ev_password0, "field 'evPassword0'", EditText.class);
    target.evPassword1 = Utils.findRequiredViewAsType(source, R.id.ev_password1, "field 'evPassword1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    btOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePsdActivity target = this.target;
    // target also serves as the bound flag. It is cleared on the first call, so a second unbind
    // throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.evPsd = null;
    target.evPassword0 = null;
    target.evPassword1 = null;
    target.btOk = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;
  }
}
