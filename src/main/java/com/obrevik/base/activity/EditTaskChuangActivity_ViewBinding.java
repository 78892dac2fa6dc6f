/*
 * Wires EditTaskChuangActivity to its layout: the constructor finds each required view by id,
 * casts it and stores it in the activity's fields, and hooks the back icon and the OK button to
 * the activity's onClick through debouncing listeners. unbind reverses this by clearing the fields
 * and listeners, and it may run only once.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;

public class EditTaskChuangActivity_ViewBinding implements Unbinder {
  private EditTaskChuangActivity target;

  /**
   * Kept so unbind can remove the click listeners it set.
   */
  private View ivLeftView;
  private View btOkView;

  @UiThread
  public EditTaskChuangActivity_ViewBinding(EditTaskChuangActivity target) {
    // With no view given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTaskChuangActivity_ViewBinding(final EditTaskChuangActivity target, View source) {
    this.target = target;

    View view;
    // A required view throws if the id is missing, and the message names the field and method that
    // need it.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a fast double tap on OK does not start
    // two saves.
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
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    btOkView = view;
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
  @CallSuper
  public void unbind() {
    EditTaskChuangActivity target = this.target;
    // A second unbind fails because target was already cleared by the first.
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

    // Detaching the listeners stops the stored views from holding a reference to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;
  }
}
