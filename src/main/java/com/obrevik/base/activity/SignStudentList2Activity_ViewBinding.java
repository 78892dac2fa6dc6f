/*
 * Binds the single-class sign-in screen's header views to its activity and routes back-icon taps
 * to the activity's no-argument onClick. unbind undoes both and throws if it is called twice.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;

public class SignStudentList2Activity_ViewBinding implements Unbinder {
  private SignStudentList2Activity target;

  /**
   * Kept so unbind can detach the listener it added.
   */
  private View ivLeftView;

  public SignStudentList2Activity_ViewBinding(SignStudentList2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignStudentList2Activity_ViewBinding(final SignStudentList2Activity target, View source) {
    this.target = target;

    View view;
    // Throws if iv_bar is missing or is not an ImageView.
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is ignored, since the target's handler takes no view.
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SignStudentList2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any second unbind into an IllegalStateException.
    this.target = null;

    target.ivBar = null;
    target.ivLeft = null;
    target.tvTitle = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
