/*
 * Binds LogoActivity's single image view from its window by id and clears it on unbind, which
 * throws if called a second time.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrevik.base.R;

public class LogoActivity_ViewBinding implements Unbinder {
  private LogoActivity target;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  public LogoActivity_ViewBinding(LogoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogoActivity_ViewBinding(LogoActivity target, View source) {
    this.target = target;

    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
  }

  @Override
  public void unbind() {
    LogoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageview = null;
  }
}
