/*
 * Butter Knife binding for ClockinIntroduceActivity. It fills the four view fields from the given
 * root and sends taps on the back icon to the activity's onClick. unbind nulls the fields and
 * removes that listener, and it may be called only once.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;

public class ClockinIntroduceActivity_ViewBinding implements Unbinder {
  private ClockinIntroduceActivity target;

  /**
   * Only iv_left has a listener, so it alone is kept for unbind to detach.
   */
  private View ivLeftView;

  public ClockinIntroduceActivity_ViewBinding(ClockinIntroduceActivity target) {
    // Without a root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ClockinIntroduceActivity_ViewBinding(final ClockinIntroduceActivity target, View source) {
    this.target = target;

    View view;
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ClockinIntroduceActivity target = this.target;
    // A null target means bindings were already cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvContent = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
