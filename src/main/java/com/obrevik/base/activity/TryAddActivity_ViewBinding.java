/*
 * Connects TryAddActivity's view fields and click handler to the laid-out views, and undoes that
 * connection in unbind. The one-argument constructor searches from the window's decor view. The
 * two-argument constructor looks up each id, casts it and stores it in the activity's field. For
 * the six clickable ids it also keeps the view here and sets a debouncing listener that forwards
 * to target.onClick. unbind clears the fields and detaches the listeners, and may run only once.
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

public class TryAddActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  private TryAddActivity target;

  /**
   * Only the clickable views are kept, so unbind can detach their listeners after the activity's
   * fields are nulled.
   */
  private View ivLeftView;
  private View tvRightView;
  private View tvCourseView;
  private View tvClassView;
  private View tvTimeView;
  private View btOkView;

  public TryAddActivity_ViewBinding(TryAddActivity target) {
    // The decor view covers the whole window, so the layout must already be set there for the
    // required lookups to find their views.
    this(target, target.getWindow().getDecorView());
  }

  public TryAddActivity_ViewBinding(final TryAddActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes the required lookup throw, and the message names the field and method
    // given in this description.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, which forwards
    // the clicked view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivBar and tvTitle have no click handler, so they are only found and cast.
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
    view = Utils.findRequiredView(source, R.id.tv_course, "field 'tvCourse' and method 'onClick'");
    target.tvCourse = Utils.castView(view, R.id.tv_course, "field 'tvCourse'", TextView.class);
    tvCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'tvClass' and method 'onClick'");
    target.tvClass = Utils.castView(view, R.id.tv_class, "field 'tvClass'", TextView.class);
    tvClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    btOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TryAddActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.ivLeft = null;
    target.ivBar = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvCourse = null;
    target.tvClass = null;
    target.tvTime = null;
    target.btOk = null;

    // Removing each listener drops the view's reference back to target through the anonymous
    // forwarding class.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvCourseView.setOnClickListener(null);
    tvCourseView = null;
    tvClassView.setOnClickListener(null);
    tvClassView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;
  }
}
