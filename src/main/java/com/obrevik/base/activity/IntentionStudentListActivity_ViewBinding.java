/*
 * Binds IntentionStudentListActivity's fields and wires six clickable views to its onClick.
 * tv_genzong, tv_chengdan and tv_buzai get a listener but no field: they are looked up only to
 * attach that listener and to detach it again in unbind. The search field and tab views are only
 * assigned. Lookups run against the given source view, which is the window's decor view when the
 * one-argument constructor is used. unbind clears everything and may be called once.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obrevik.base.R;

public class IntentionStudentListActivity_ViewBinding implements Unbinder {
  private IntentionStudentListActivity target;

  /**
   * These six fields exist only so unbind can remove the listeners. Three of them have no matching
   * activity field.
   */
  private View ivLeftView;

  private View tvRightView;

  private View tvSearchView;

  private View tvGenzongView;

  private View tvChengdanView;

  private View tvBuzaiView;

  public IntentionStudentListActivity_ViewBinding(IntentionStudentListActivity target) {
    // The decor view is the window root, so every id below is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public IntentionStudentListActivity_ViewBinding(final IntentionStudentListActivity target, View source) {
    this.target = target;

    View view;
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener drops rapid repeated taps, so a double tap does not, for example,
    // open IntentionStudentAddActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // etSearch gets no click binding here. Its keyboard search action is attached by the activity
    // in initData.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method because this view has no field. The text appears in
    // the exception if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_genzong, "method 'onClick'");
    tvGenzongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chengdan, "method 'onClick'");
    tvChengdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buzai, "method 'onClick'");
    tvBuzaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    IntentionStudentListActivity target = this.target;
    // Clearing target first makes any later unbind call throw, instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.layoutTab = null;
    target.viewpager = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    // The three field-less views are detached the same way as the others. Their references exist
    // only for this step.
    tvGenzongView.setOnClickListener(null);
    tvGenzongView = null;
    tvChengdanView.setOnClickListener(null);
    tvChengdanView = null;
    tvBuzaiView.setOnClickListener(null);
    tvBuzaiView = null;
  }
}
