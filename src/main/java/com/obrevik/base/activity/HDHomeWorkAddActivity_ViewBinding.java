/*
 * Binds the views of an activity's layout to that activity's fields and routes clicks on seven of
 * them to its single onClick method, following ButterKnife's Unbinder contract. The constructor
 * finds each view by resource id under the source view, casts it, and stores it on the target. It
 * also keeps its own reference to each clickable view so that unbind can later detach that view's
 * listener. unbind may run only once; it clears the target's fields and every listener so that
 * neither the activity nor its views are held any longer.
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

public class HDHomeWorkAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private HDHomeWorkAddActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the activity's own field for the
   * same view is cleared separately, as are the other six view fields below.
   */
  private View leftView;

  private View rightView;

  private View typeView;

  private View courseView;

  private View studentView;

  private View okView;

  private View classView;

  public HDHomeWorkAddActivity_ViewBinding(HDHomeWorkAddActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window; the content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public HDHomeWorkAddActivity_ViewBinding(final HDHomeWorkAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under the source; the description
    // string is used in that error message.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    leftView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks, on any view using it, until
    // the main thread has handled the current one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same onClick, which must tell the views apart by the v it
        // receives.
        target.onClick(v);
      }
    });
    // Views with no click handler are found and cast in one call and need no kept reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course, "field 'tvCourse' and method 'onClick'");
    target.tvCourse = Utils.castView(view, R.id.tv_course, "field 'tvCourse'", TextView.class);
    courseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_student, "field 'tvStudent' and method 'onClick'");
    target.tvStudent = Utils.castView(view, R.id.tv_student, "field 'tvStudent'", TextView.class);
    studentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.evTitle = Utils.findRequiredViewAsType(source, R.id.ev_title, "field 'evTitle'", EditText.class);
    target.evContent = Utils.findRequiredViewAsType(source, R.id.ev_content, "field 'evContent'", EditText.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'tvClass' and method 'onClick'");
    target.tvClass = Utils.castView(view, R.id.tv_class, "field 'tvClass'", TextView.class);
    classView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HDHomeWorkAddActivity target = this.target;
    // A second call to unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later call fails the check above.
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

    // Removing the listener drops the anonymous listener, which holds the activity through the
    // captured target.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    courseView.setOnClickListener(null);
    courseView = null;
    studentView.setOnClickListener(null);
    studentView = null;
    okView.setOnClickListener(null);
    okView = null;
    classView.setOnClickListener(null);
    classView = null;
  }
}
