/*
 * Binds TeacherInforActivity's five views by id with Butter Knife and sends ivLeft clicks to its
 * no-argument onClick(); unbind() releases the fields and the listener, and can run only once.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obrevik.base.R;

public class TeacherInforActivity_ViewBinding implements Unbinder {
  private TeacherInforActivity target;

  /**
   * Kept apart from target.ivLeft, which unbind() nulls before it detaches the listener.
   */
  private View ivLeftView;

  public TeacherInforActivity_ViewBinding(TeacherInforActivity target) {
    // Uses the decor view as root, so call it only after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherInforActivity_ViewBinding(final TeacherInforActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes findRequiredViewAsType throw, which leaves the
    // later fields unset.
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The View argument is dropped because the activity's onClick takes none.
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TeacherInforActivity target = this.target;
    // A second unbind() throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.layoutTab = null;
    target.viewpager = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
