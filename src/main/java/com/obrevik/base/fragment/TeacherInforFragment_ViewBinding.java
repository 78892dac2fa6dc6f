/*
 * Binds TeacherInforFragment's avatar and four text views from the inflated view by id. Each
 * lookup is required, so a layout that lacks one of these ids fails at binding. unbind nulls the
 * five references and may be called only once, because a second call throws IllegalStateException.
 */
package com.obrevik.base.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrevik.base.R;
import com.obrevik.base.view.RoundedImageView;

public class TeacherInforFragment_ViewBinding implements Unbinder {
  private TeacherInforFragment target;

  public TeacherInforFragment_ViewBinding(TeacherInforFragment target, View source) {
    this.target = target;

    // Each lookup also checks the view's type, so an id that belongs to a different widget class
    // fails here as well.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherInforFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvMobile = null;
    target.tvCourse = null;
  }
}
