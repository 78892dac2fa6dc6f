/*
 * Wires the schedule-adding screen's views into its activity and detaches them again. The
 * constructor looks up each required view by id in the source view, casts it to the field's type
 * and stores it on the target. Sixteen of those views also get a debounced click listener that
 * forwards to the activity's single onClick(View), so only the passed view tells the activity
 * which control was tapped. The other six are plain lookups. unbind may run only once: it clears
 * every field the constructor set and removes every listener it added.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.obrevik.base.R;

public class ScheduleAddActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is also how a second unbind call
   * is detected.
   */
  private ScheduleAddActivity target;

  /**
   * Raw view handles are kept only for clickable views so that unbind can remove their listeners.
   * Views bound without a listener need no such field.
   */
  private View ivLeftView;

  private View tvTypeView;

  private View tvTeacherView;

  private View tvCourseView;

  private View tvRightView;

  private View tvTimeView;

  private View tvDateView;

  private View tvMinView;

  private View tvMaxView;

  private View tvJiaView;

  private View tvJia2View;

  private View tvJianView;

  private View tvJian2View;

  private View btOkView;

  private View tvNextMonthView;

  private View tvPreMonthView;

  /**
   * Binds against the activity's window decor view, so the content layout must already be set or
   * every required lookup fails.
   */
  public ScheduleAddActivity_ViewBinding(ScheduleAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleAddActivity_ViewBinding(final ScheduleAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source tree, and this description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so the element in the layout must
    // match the field's type.
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debounced listener drops any click that arrives before clicks are re-enabled on the main
    // thread after the previous one, so a quick double tap reaches onClick once. The anonymous
    // listener holds the activity, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for each clickable field: the activity's onClick(View) receives the same view
    // that was tapped and has to branch on its id.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_teacher, "field 'tvTeacher' and method 'onClick'");
    target.tvTeacher = Utils.castView(view, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    tvTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course, "field 'tvCourse' and method 'onClick'");
    target.tvCourse = Utils.castView(view, R.id.tv_course, "field 'tvCourse'", TextView.class);
    tvCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view without a click handler is found and cast in one step, and it leaves no handle behind
    // for unbind.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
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
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvList2 = Utils.findRequiredViewAsType(source, R.id.rv_list2, "field 'rvList2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_min, "field 'tvMin' and method 'onClick'");
    target.tvMin = Utils.castView(view, R.id.tv_min, "field 'tvMin'", TextView.class);
    tvMinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_max, "field 'tvMax' and method 'onClick'");
    target.tvMax = Utils.castView(view, R.id.tv_max, "field 'tvMax'", TextView.class);
    tvMaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jia, "field 'tvJia' and method 'onClick'");
    target.tvJia = Utils.castView(view, R.id.tv_jia, "field 'tvJia'", TextView.class);
    tvJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jia2, "field 'tvJia2' and method 'onClick'");
    target.tvJia2 = Utils.castView(view, R.id.tv_jia2, "field 'tvJia2'", TextView.class);
    tvJia2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jian, "field 'tvJian' and method 'onClick'");
    target.tvJian = Utils.castView(view, R.id.tv_jian, "field 'tvJian'", TextView.class);
    tvJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jian2, "field 'tvJian2' and method 'onClick'");
    target.tvJian2 = Utils.castView(view, R.id.tv_jian2, "field 'tvJian2'", TextView.class);
    tvJian2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    // btOk is cast to Button rather than TextView, so its layout element must be a Button or a
    // subclass of one.
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    btOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_month, "field 'tvNextMonth' and method 'onClick'");
    target.tvNextMonth = Utils.castView(view, R.id.tv_next_month, "field 'tvNextMonth'", TextView.class);
    tvNextMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pre_month, "field 'tvPreMonth' and method 'onClick'");
    target.tvPreMonth = Utils.castView(view, R.id.tv_pre_month, "field 'tvPreMonth'", TextView.class);
    tvPreMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last two lookups have no listeners. If either id is missing, the constructor throws
    // after all the listeners above have already been attached.
    target.tvCurMonth = Utils.findRequiredViewAsType(source, R.id.tv_cur_month, "field 'tvCurMonth'", TextView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before nulling the field, so the rest of the method can still
    // clear the activity's fields.
    ScheduleAddActivity target = this.target;
    // A second call finds the field already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-two fields set in the constructor are nulled here, so the activity must not use
    // them after unbinding.
    target.ivLeft = null;
    target.tvType = null;
    target.tvTeacher = null;
    target.tvCourse = null;
    target.calendarView = null;
    target.ivBar = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvTime = null;
    target.rvList2 = null;
    target.tvDate = null;
    target.tvMin = null;
    target.tvMax = null;
    target.tvJia = null;
    target.tvJia2 = null;
    target.tvJian = null;
    target.tvJian2 = null;
    target.btOk = null;
    target.tvNextMonth = null;
    target.tvPreMonth = null;
    target.tvCurMonth = null;
    target.calendarLayout = null;

    // Removing each listener breaks the link from the view back to the activity, and the handle is
    // then dropped as well. Each of these sixteen handles was set in the constructor, so none of
    // them is null here.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvTeacherView.setOnClickListener(null);
    tvTeacherView = null;
    tvCourseView.setOnClickListener(null);
    tvCourseView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvMinView.setOnClickListener(null);
    tvMinView = null;
    tvMaxView.setOnClickListener(null);
    tvMaxView = null;
    tvJiaView.setOnClickListener(null);
    tvJiaView = null;
    tvJia2View.setOnClickListener(null);
    tvJia2View = null;
    tvJianView.setOnClickListener(null);
    tvJianView = null;
    tvJian2View.setOnClickListener(null);
    tvJian2View = null;
    btOkView.setOnClickListener(null);
    btOkView = null;
    tvNextMonthView.setOnClickListener(null);
    tvNextMonthView = null;
    tvPreMonthView.setOnClickListener(null);
    tvPreMonthView = null;
  }
}
