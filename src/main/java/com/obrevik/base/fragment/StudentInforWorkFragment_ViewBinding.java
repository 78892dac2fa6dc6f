/*
 * Binds StudentInforWorkFragment's pager, its three radio buttons and their group to views looked
 * up by id under the given root, and nulls all five on unbind. A missing view, or one of another
 * type, makes the constructor throw.
 */
package com.obrevik.base.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrevik.base.R;

public class StudentInforWorkFragment_ViewBinding implements Unbinder {
  private StudentInforWorkFragment target;

  public StudentInforWorkFragment_ViewBinding(StudentInforWorkFragment target, View source) {
    this.target = target;

    // Lookups run in field order, so the first missing id stops the remaining ones.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.rbGou = Utils.findRequiredViewAsType(source, R.id.rb_gou, "field 'rbGou'", RadioButton.class);
    target.rbWork = Utils.findRequiredViewAsType(source, R.id.rb_work, "field 'rbWork'", RadioButton.class);
    target.rbScore = Utils.findRequiredViewAsType(source, R.id.rb_score, "field 'rbScore'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    StudentInforWorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind throw rather than clear twice.
    this.target = null;

    target.viewpager = null;
    target.rbGou = null;
    target.rbWork = null;
    target.rbScore = null;
    target.rgType = null;
  }
}
