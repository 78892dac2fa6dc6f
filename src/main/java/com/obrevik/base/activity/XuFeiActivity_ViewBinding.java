/*
 * Holds a XuFeiActivity's twelve bound views and two click routes between setup and teardown. The
 * constructor finds each view by id under a root, stores it in the activity's field and wires
 * ivLeft and tvRight to onClick(View). unbind() nulls those fields and listeners, and can do so
 * only once.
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

/**
 * Binds the views and click handlers of XuFeiActivity. unbind() releases them.
 */
public class XuFeiActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(); a null here is what rejects a second unbind().
   */
  private XuFeiActivity target;

  /**
   * Both handles survive the nulling of target.ivLeft and target.tvRight, so unbind() can still
   * detach the listeners.
   */
  private View ivLeftView;
  private View tvRightView;

  public XuFeiActivity_ViewBinding(XuFeiActivity target) {
    // Roots the lookup at the decor view; the content view must be set first, or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public XuFeiActivity_ViewBinding(final XuFeiActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type stops binding with IllegalStateException and leaves
    // the later fields null.
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view goes to onClick(View), whose switch on its id either finishes the
        // activity or opens XuFeiStudentListActivity.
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
    target.tvDayMoney = Utils.findRequiredViewAsType(source, R.id.tv_day_money, "field 'tvDayMoney'", TextView.class);
    target.tvDayCount = Utils.findRequiredViewAsType(source, R.id.tv_day_count, "field 'tvDayCount'", TextView.class);
    target.tvWeekMoney = Utils.findRequiredViewAsType(source, R.id.tv_week_money, "field 'tvWeekMoney'", TextView.class);
    target.tvWeekCount = Utils.findRequiredViewAsType(source, R.id.tv_week_count, "field 'tvWeekCount'", TextView.class);
    target.tvMonthMoney = Utils.findRequiredViewAsType(source, R.id.tv_month_money, "field 'tvMonthMoney'", TextView.class);
    target.tvMonthCount = Utils.findRequiredViewAsType(source, R.id.tv_month_count, "field 'tvMonthCount'", TextView.class);
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", TabLayout.class);
    // The layout must use ViewPager2 here, because XuFeiActivity's TabLayoutMediator takes that
    // type.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    XuFeiActivity target = this.target;
    // Throws on a repeat call before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvDayMoney = null;
    target.tvDayCount = null;
    target.tvWeekMoney = null;
    target.tvWeekCount = null;
    target.tvMonthMoney = null;
    target.tvMonthCount = null;
    target.layoutTab = null;
    target.viewpager = null;

    // Removing the listeners drops their captured reference to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
