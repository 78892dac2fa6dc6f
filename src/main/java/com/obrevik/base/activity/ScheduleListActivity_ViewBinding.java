/*
 * Connects ScheduleListActivity's @BindView fields and its single onClick handler to the views of
 * a layout. The constructor looks up eighteen views by id, casts each one to its field's type and
 * assigns it. Seven of those views also get a debouncing click listener that forwards to
 * target.onClick, and those seven are kept in fields. unbind undoes both steps: it clears the
 * activity's view fields, detaches the seven listeners, and may be called only once.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ScheduleListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses this to detect a second call.
   */
  private ScheduleListActivity target;

  /**
   * Held only so unbind can remove the listener set on this view; the other six ClickView fields
   * serve the same purpose.
   */
  private View ivLeftClickView;

  private View tvRightClickView;

  private View ivDateLeftClickView;

  private View ivDateRightClickView;

  private View tvRightSelectClickView;

  private View tvStartClickView;

  private View tvEndClickView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's window; ButterKnife.bind(activity) reaches this constructor.
   */
  public ScheduleListActivity_ViewBinding(ScheduleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has the wrong type, and the quoted text
   * names the field and method in that error.
   */
  public ScheduleListActivity_ViewBinding(final ScheduleListActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, cast for the field, then given
    // the listener, so both uses refer to the same view.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftClickView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passing the clicked view on lets onClick switch on its id.
        target.onClick(clicked);
      }
    });
    // A view that only displays content gets no listener and is bound with a single typed lookup.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_date_left, "field 'ivDateLeft' and method 'onClick'");
    target.ivDateLeft = Utils.castView(view, R.id.iv_date_left, "field 'ivDateLeft'", ImageView.class);
    ivDateLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_date_right, "field 'ivDateRight' and method 'onClick'");
    target.ivDateRight = Utils.castView(view, R.id.iv_date_right, "field 'ivDateRight'", ImageView.class);
    ivDateRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rvList2 = Utils.findRequiredViewAsType(source, R.id.rv_list2, "field 'rvList2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_select, "field 'tvRightSelect' and method 'onClick'");
    target.tvRightSelect = Utils.castView(view, R.id.tv_right_select, "field 'tvRightSelect'", TextView.class);
    tvRightSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClick'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    tvStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onClick'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    tvEndClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.drawerSelect = Utils.findRequiredViewAsType(source, R.id.drawer_select, "field 'drawerSelect'", LinearLayout.class);
    target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing the field first makes a second unbind fail at once with the
    // exception below instead of touching the views again.
    ScheduleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer references its views, and any code that reads these
    // fields sees null.
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.ivBar = null;
    target.ivDateLeft = null;
    target.tvDate = null;
    target.ivDateRight = null;
    target.calendarView = null;
    target.calendarLayout = null;
    target.tvCount = null;
    target.rvList2 = null;
    target.tvRightSelect = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.drawerSelect = null;
    target.drawerlayout = null;

    // Removing each listener drops its reference to the activity, so these views no longer call
    // into it.
    ivLeftClickView.setOnClickListener(null);
    ivLeftClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    ivDateLeftClickView.setOnClickListener(null);
    ivDateLeftClickView = null;
    ivDateRightClickView.setOnClickListener(null);
    ivDateRightClickView = null;
    tvRightSelectClickView.setOnClickListener(null);
    tvRightSelectClickView = null;
    tvStartClickView.setOnClickListener(null);
    tvStartClickView = null;
    tvEndClickView.setOnClickListener(null);
    tvEndClickView = null;
  }
}
