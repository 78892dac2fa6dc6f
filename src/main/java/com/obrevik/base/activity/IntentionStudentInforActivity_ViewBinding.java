/*
 * Links IntentionStudentInforActivity's header, tab strip, ViewPager2 and ten student-detail text
 * fields to views in a layout. It also sends clicks on iv_left, tv_right and iv_more to the
 * activity's single onClick, which must tell them apart by view id. unbind nulls every bound field
 * and detaches the three listeners, and may run only once per binding.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obrevik.base.R;

public class IntentionStudentInforActivity_ViewBinding implements Unbinder {
  private IntentionStudentInforActivity target;

  /**
   * Each of these three fields holds a view that received a click listener, so unbind can remove
   * that listener. Without them the views would keep the activity reachable through the listener's
   * captured target.
   */
  private View ivLeftView;

  private View tvRightView;

  private View ivMoreView;

  public IntentionStudentInforActivity_ViewBinding(IntentionStudentInforActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public IntentionStudentInforActivity_ViewBinding(final IntentionStudentInforActivity target, View source) {
    this.target = target;

    View view;
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    // findRequiredView throws when the id is not in the layout, quoting this description. Here the
    // description names both the field and the click method, because this view serves both.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // Every listener forwards the clicked view itself, so the activity's onClick receives this
    // exact view and can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", ImageView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_more is handled like the other clickable views: it is bound to a field, remembered for
    // unbind, and routed to the same onClick.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", TabLayout.class);
    // The pager is bound as a ViewPager2, so the activity's viewpager field must be declared with
    // that type or a supertype of it.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager2.class);
    // The ten text views from here on have no listeners. They are only assigned, and unbind later
    // clears them.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIntention = Utils.findRequiredViewAsType(source, R.id.tv_intention, "field 'tvIntention'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvParent = Utils.findRequiredViewAsType(source, R.id.tv_parent, "field 'tvParent'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvWriteTime = Utils.findRequiredViewAsType(source, R.id.tv_write_time, "field 'tvWriteTime'", TextView.class);
    target.tvWrite = Utils.findRequiredViewAsType(source, R.id.tv_write, "field 'tvWrite'", TextView.class);
  }

  @Override
  public void unbind() {
    IntentionStudentInforActivity target = this.target;
    // Clearing target first makes any later unbind call fail, instead of nulling fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivMore = null;
    target.layoutTab = null;
    target.viewpager = null;
    target.tvName = null;
    target.tvIntention = null;
    target.tvMobile = null;
    target.tvParent = null;
    target.tvSchool = null;
    target.tvBirthday = null;
    target.tvSource = null;
    target.tvState = null;
    target.tvWriteTime = null;
    target.tvWrite = null;

    // Each listener is cleared before its holder is nulled, because afterwards the view would no
    // longer be reachable.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
  }
}
