/*
 * Binds a DataFragment's status bar image, tab strip and pager from the inflated layout into the
 * fragment's fields. Any missing or wrongly typed view throws during construction. unbind nulls
 * those fields once, and a second call throws.
 */
package com.obrevik.base.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrevik.base.R;
import com.google.android.material.tabs.TabLayout;

public class DataFragment_ViewBinding implements Unbinder {
  private DataFragment target;

  public DataFragment_ViewBinding(DataFragment target, View source) {
    this.target = target;

    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared here, a repeated unbind fails at the check above instead of
    // running again.
    this.target = null;

    target.ivBar = null;
    target.layoutTab = null;
    target.viewpager = null;
  }
}
