/*
 * Connects HomeworkPiGaiActivity to its layout: it finds eight views by id under a root view,
 * casts them and stores them in the activity's fields. iv_left and bt_ok also get debouncing click
 * listeners that forward to the activity's onClick(View). unbind() nulls the fields, detaches both
 * listeners and throws if it is called a second time.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;

public class HomeworkPiGaiActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null target means the bindings are already cleared.
   */
  private HomeworkPiGaiActivity target;

  private View ivLeftClickView;

  private View btOkClickView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set.
   */
  public HomeworkPiGaiActivity_ViewBinding(HomeworkPiGaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or wrong view type throws, naming the field, and the remaining views are not
   * bound.
   */
  public HomeworkPiGaiActivity_ViewBinding(final HomeworkPiGaiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    target.evContent = Utils.findRequiredViewAsType(source, R.id.ev_content, "field 'evContent'", EditText.class);
    // bt_ok is kept in btOkClickView so unbind() can remove its listener later.
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    btOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes a repeated unbind() fail at the null check.
    HomeworkPiGaiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivBar = null;
    target.evContent = null;
    target.btOk = null;
    target.rvImage = null;
    target.rvVideo = null;

    // Detaching the listeners removes each view's reference to the activity through the anonymous
    // listener.
    ivLeftClickView.setOnClickListener(null);
    ivLeftClickView = null;
    btOkClickView.setOnClickListener(null);
    btOkClickView = null;
  }
}
