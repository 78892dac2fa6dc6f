/*
 * Binds the views of an HDBlogAddActivity to its fields and sends clicks on seven of them to the
 * activity's single onClick method; unbind undoes both. The constructor looks up each id under the
 * source view, checks its class and stores it on the target. Clickable views are also kept in
 * private fields of this binder, so unbind can remove their listeners after the target's fields
 * are already null. unbind may succeed only once, because it clears target first and a second call
 * finds it null and throws.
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

public class HDBlogAddActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and serves as the flag that tells unbind whether the
   * bindings are still live.
   */
  private HDBlogAddActivity target;

  /**
   * Kept on the binder rather than read back from the target, so unbind can still reach this exact
   * view after target.ivLeft has been set to null.
   */
  private View ivLeftClickView;

  private View tvRightClickView;

  private View tvTypeClickView;

  private View tvCourseClickView;

  private View tvStudentClickView;

  private View btOkClickView;

  private View tvClassClickView;

  /**
   * Searches from the window's decor view, so every id anywhere in the activity's content is
   * found; the layout must already be set, or the required lookups below throw.
   */
  public HDBlogAddActivity_ViewBinding(HDBlogAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HDBlogAddActivity_ViewBinding(final HDBlogAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException carrying this description if the id is absent
    // under source, so a layout missing any of these ids fails during binding rather than later
    // with a null field.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    // castView throws if the found view is not an ImageView, naming the field and id in the
    // message.
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftClickView = view;
    // Each of the seven listeners calls the same target.onClick, which must tell the views apart
    // by id; the debouncing base drops a repeat click that arrives before its re-enable step has
    // run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener; the views bound with findRequiredViewAsType are only stored, not
    // made clickable.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course, "field 'tvCourse' and method 'onClick'");
    target.tvCourse = Utils.castView(view, R.id.tv_course, "field 'tvCourse'", TextView.class);
    tvCourseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_student, "field 'tvStudent' and method 'onClick'");
    target.tvStudent = Utils.castView(view, R.id.tv_student, "field 'tvStudent'", TextView.class);
    tvStudentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.evTitle = Utils.findRequiredViewAsType(source, R.id.ev_title, "field 'evTitle'", EditText.class);
    target.evContent = Utils.findRequiredViewAsType(source, R.id.ev_content, "field 'evContent'", EditText.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    btOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'tvClass' and method 'onClick'");
    target.tvClass = Utils.castView(view, R.id.tv_class, "field 'tvClass'", TextView.class);
    tvClassClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local because this.target is cleared before the target's fields are nulled
    // below.
    HDBlogAddActivity target = this.target;
    // Makes a second unbind fail loudly instead of silently nulling fields of an activity that is
    // no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivBar = null;
    target.tvType = null;
    target.tvCourse = null;
    target.tvStudent = null;
    target.evTitle = null;
    target.evContent = null;
    target.rvImage = null;
    target.btOk = null;
    target.rvVideo = null;
    target.tvClass = null;

    // Removing each listener drops the anonymous class's reference to the activity, so a view that
    // outlives this binding no longer calls back into it.
    ivLeftClickView.setOnClickListener(null);
    ivLeftClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    tvTypeClickView.setOnClickListener(null);
    tvTypeClickView = null;
    tvCourseClickView.setOnClickListener(null);
    tvCourseClickView = null;
    tvStudentClickView.setOnClickListener(null);
    tvStudentClickView = null;
    btOkClickView.setOnClickListener(null);
    btOkClickView = null;
    tvClassClickView.setOnClickListener(null);
    tvClassClickView = null;
  }
}
