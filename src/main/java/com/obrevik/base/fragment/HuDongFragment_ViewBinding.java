/*
 * Connects HuDongFragment to its inflated layout. The constructor looks up the five text buttons
 * and the tab and pager views by id, stores them in the fragment's fields and routes each button's
 * clicks to the fragment's onClick. unbind reverses this by clearing the fragment's fields and the
 * click listeners. The binding holds the target until unbind runs, and unbind may be called only
 * once.
 */
package com.obrevik.base.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;
import com.google.android.material.tabs.TabLayout;

public class HuDongFragment_ViewBinding implements Unbinder {
  private HuDongFragment target;

  /**
   * The clickable views are also kept here, apart from the fragment's fields, so unbind can still
   * detach their listeners after it has nulled the fragment's fields.
   */
  private View tvZuoyeView;
  private View tvChengjiView;
  private View tvTongzhiView;
  private View tvFankuiView;
  private View tvDakaView;

  @UiThread
  public HuDongFragment_ViewBinding(final HuDongFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field and method that needed it. castView also throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_zuoye, "field 'tvZuoye' and method 'onClick'");
    target.tvZuoye = Utils.castView(view, R.id.tv_zuoye, "field 'tvZuoye'", TextView.class);
    tvZuoyeView = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread
    // re-enables clicks, so a double tap opens one activity instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chengji, "field 'tvChengji' and method 'onClick'");
    target.tvChengji = Utils.castView(view, R.id.tv_chengji, "field 'tvChengji'", TextView.class);
    tvChengjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tongzhi, "field 'tvTongzhi' and method 'onClick'");
    target.tvTongzhi = Utils.castView(view, R.id.tv_tongzhi, "field 'tvTongzhi'", TextView.class);
    tvTongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fankui, "field 'tvFankui' and method 'onClick'");
    target.tvFankui = Utils.castView(view, R.id.tv_fankui, "field 'tvFankui'", TextView.class);
    tvFankuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daka, "field 'tvDaka' and method 'onClick'");
    target.tvDaka = Utils.castView(view, R.id.tv_daka, "field 'tvDaka'", TextView.class);
    tvDakaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab and pager views take no clicks, so they are only looked up, cast and stored, with no
    // listener kept.
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuDongFragment target = this.target;
    // A second unbind finds target already null and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZuoye = null;
    target.tvChengji = null;
    target.tvTongzhi = null;
    target.tvFankui = null;
    target.tvDaka = null;
    target.layoutTab = null;
    target.viewpager = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // fragment.
    tvZuoyeView.setOnClickListener(null);
    tvZuoyeView = null;
    tvChengjiView.setOnClickListener(null);
    tvChengjiView = null;
    tvTongzhiView.setOnClickListener(null);
    tvTongzhiView = null;
    tvFankuiView.setOnClickListener(null);
    tvFankuiView = null;
    tvDakaView.setOnClickListener(null);
    tvDakaView = null;
  }
}
