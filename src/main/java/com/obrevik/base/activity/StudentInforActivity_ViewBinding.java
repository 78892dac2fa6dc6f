/*
 * Connects StudentInforActivity's annotated fields to views found under a root view and forwards
 * taps on five of them to the activity's onClick. The constructor looks up each required view and
 * casts it to the field's type. For the clickable views it also keeps its own reference so their
 * listeners can be removed later. unbind clears the activity's fields and listeners once and
 * refuses a second call.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;
import com.obrevik.base.view.RoundedImageView;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements ButterKnife's Unbinder so the bindings can be released through unbind.
 */
public class StudentInforActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  private StudentInforActivity target;

  /**
   * References kept only for the views that received click listeners, so unbind can detach them.
   */
  private View ivLeftView;
  private View tvRightView;
  private View ivMoreView;
  private View tvBaomingView;
  private View tvTryaddView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * activity.
   */
  public StudentInforActivity_ViewBinding(StudentInforActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both findRequiredView and findRequiredViewAsType throw if an id is missing or the view has the
   * wrong type. The description strings name the field in that error.
   */
  public StudentInforActivity_ViewBinding(final StudentInforActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // ButterKnife's debouncing listener drops taps that arrive in quick succession, so one fast
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and cast in one call, and no reference is kept here.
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
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager2.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_baoming, "field 'tvBaoming' and method 'onClick'");
    target.tvBaoming = Utils.castView(view, R.id.tv_baoming, "field 'tvBaoming'", TextView.class);
    tvBaomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tryadd, "field 'tvTryadd' and method 'onClick'");
    target.tvTryadd = Utils.castView(view, R.id.tv_tryadd, "field 'tvTryadd'", TextView.class);
    tvTryaddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The first call clears target, so a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    StudentInforActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivBar = null;
    target.layoutTab = null;
    target.viewpager = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvSchool = null;
    target.ivMore = null;
    target.tvBirthday = null;
    target.tvScore = null;
    target.tvMobile = null;
    target.tvFee = null;
    target.tvBaoming = null;
    target.tvTryadd = null;

    // Removing the listeners drops the anonymous listeners that hold the activity, and the view
    // references are then released.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvBaomingView.setOnClickListener(null);
    tvBaomingView = null;
    tvTryaddView.setOnClickListener(null);
    tvTryaddView = null;
  }
}
