/*
 * Binds Main1Activity's five view fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument one looks up each id
 * under source, and findRequiredViewAsType throws when a view is missing or has another type,
 * naming the field in the message. unbind nulls the fields and can run only once.
 */
package com.obrevik.base.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrevik.base.R;
import com.obrevik.base.view.NoTouchViewPager;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class Main1Activity_ViewBinding implements Unbinder {
  private Main1Activity target;

  public Main1Activity_ViewBinding(Main1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Main1Activity_ViewBinding(Main1Activity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoTouchViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PageNavigationView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.rvList2 = Utils.findRequiredViewAsType(source, R.id.rv_list2, "field 'rvList2'", RecyclerView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
  }

  @Override
  public void unbind() {
    Main1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the exception above.
    this.target = null;

    target.viewPager = null;
    target.tab = null;
    target.calendarView = null;
    target.rvList2 = null;
    target.calendarLayout = null;
  }
}
