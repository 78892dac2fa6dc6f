/*
 * Butter Knife binding for ClockinRiliAddActivity's form. It looks up thirty-four views by id
 * under the given root, casts each to its field's widget type and stores it in the activity. These
 * include a calendar view and calendar layout from the haibin calendar library, switches, a radio
 * group and a RecyclerView. Twelve of the views also get a debouncing click listener that calls
 * the activity's single onClick with the tapped view, so the activity must branch on the view id.
 * unbind nulls every field, then detaches and forgets the twelve listeners, and throws if called a
 * second time.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.obrevik.base.R;

public class ClockinRiliAddActivity_ViewBinding implements Unbinder {
  private ClockinRiliAddActivity target;

  /**
   * Each view with a listener gets its own field here, paired one-to-one with a listener removal
   * in unbind. Adding a click target means adding both.
   */
  private View ivLeftView;

  private View tvRightView;

  private View tvStartDateView;

  private View tvEndDateView;

  private View tvRelaxView;

  private View tvPreMonthView;

  private View tvNextMonthView;

  private View tvCourseView;

  private View tvJianView;

  private View tvJiaView;

  private View btOkView;

  private View ivImageView;

  public ClockinRiliAddActivity_ViewBinding(ClockinRiliAddActivity target) {
    // Binding with only the activity searches its full window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ClockinRiliAddActivity_ViewBinding(final ClockinRiliAddActivity target, View source) {
    this.target = target;

    View view;
    // If the layout has no iv_left, findRequiredView fails with a message naming ivLeft and
    // onClick, so both the field and the click hookup depend on that id.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.evTitle = Utils.findRequiredViewAsType(source, R.id.ev_title, "field 'evTitle'", EditText.class);
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The start and end date views are text views that take taps; what a tap does is decided in
    // the activity's onClick.
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onClick'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    tvStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onClick'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    tvEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_relax, "field 'tvRelax' and method 'onClick'");
    target.tvRelax = Utils.castView(view, R.id.tv_relax, "field 'tvRelax'", TextView.class);
    tvRelaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Previous-month and next-month taps also go to onClick. tvCurMonth below gets no listener and
    // only displays text.
    view = Utils.findRequiredView(source, R.id.tv_pre_month, "field 'tvPreMonth' and method 'onClick'");
    target.tvPreMonth = Utils.castView(view, R.id.tv_pre_month, "field 'tvPreMonth'", TextView.class);
    tvPreMonthView = view;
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
    target.tvCurMonth = Utils.findRequiredViewAsType(source, R.id.tv_cur_month, "field 'tvCurMonth'", TextView.class);
    // calendarView and calendarLayout are typed to the calendar library's classes, so the layout
    // must use those widgets under these ids or the cast fails.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.lvRili = Utils.findRequiredViewAsType(source, R.id.lv_rili, "field 'lvRili'", LinearLayout.class);
    // The radio buttons and their group are only bound here; any change handling is left to the
    // activity.
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbBanji = Utils.findRequiredViewAsType(source, R.id.rb_banji, "field 'rbBanji'", RadioButton.class);
    target.rgClockin = Utils.findRequiredViewAsType(source, R.id.rg_clockin, "field 'rgClockin'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_course, "field 'tvCourse' and method 'onClick'");
    target.tvCourse = Utils.castView(view, R.id.tv_course, "field 'tvCourse'", TextView.class);
    tvCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    // rvList2 is bound without an adapter or layout manager; setting those up is up to the
    // activity.
    target.rvList2 = Utils.findRequiredViewAsType(source, R.id.rv_list2, "field 'rvList2'", RecyclerView.class);
    // The switches are bound without listeners, so toggling them runs no code from this binding.
    target.swithTip = Utils.findRequiredViewAsType(source, R.id.swith_tip, "field 'swithTip'", Switch.class);
    target.evTip = Utils.findRequiredViewAsType(source, R.id.ev_tip, "field 'evTip'", EditText.class);
    // tvJian and tvJia are both click targets, while tvWords between them is bound only for
    // display.
    view = Utils.findRequiredView(source, R.id.tv_jian, "field 'tvJian' and method 'onClick'");
    target.tvJian = Utils.castView(view, R.id.tv_jian, "field 'tvJian'", TextView.class);
    tvJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWords = Utils.findRequiredViewAsType(source, R.id.tv_words, "field 'tvWords'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jia, "field 'tvJia' and method 'onClick'");
    target.tvJia = Utils.castView(view, R.id.tv_jia, "field 'tvJia'", TextView.class);
    tvJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.evDakafanben = Utils.findRequiredViewAsType(source, R.id.ev_dakafanben, "field 'evDakafanben'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    btOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swithIntroduce = Utils.findRequiredViewAsType(source, R.id.swith_introduce, "field 'swithIntroduce'", Switch.class);
    target.evIntroduce = Utils.findRequiredViewAsType(source, R.id.ev_introduce, "field 'evIntroduce'", EditText.class);
    target.swithScore = Utils.findRequiredViewAsType(source, R.id.swith_score, "field 'swithScore'", Switch.class);
    target.lvIntroduce = Utils.findRequiredViewAsType(source, R.id.lv_introduce, "field 'lvIntroduce'", LinearLayout.class);
    // iv_image is an ImageView that takes taps and goes to the same onClick as the rest.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onClick'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    ivImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.evScore = Utils.findRequiredViewAsType(source, R.id.ev_score, "field 'evScore'", EditText.class);
    target.lvScore = Utils.findRequiredViewAsType(source, R.id.lv_score, "field 'lvScore'", LinearLayout.class);
    target.lvCourse = Utils.findRequiredViewAsType(source, R.id.lv_course, "field 'lvCourse'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClockinRiliAddActivity target = this.target;
    // A null target marks a finished unbind, so a repeat call throws instead of running the
    // clean-up again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first. The listener views below are separate copies held by this binding,
    // so clearing the activity's fields does not lose them.
    target.ivLeft = null;
    target.tvTitle = null;
    target.evTitle = null;
    target.ivBar = null;
    target.tvRight = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvRelax = null;
    target.tvPreMonth = null;
    target.tvNextMonth = null;
    target.tvCurMonth = null;
    target.calendarView = null;
    target.lvRili = null;
    target.rbAll = null;
    target.rbBanji = null;
    target.rgClockin = null;
    target.tvCourse = null;
    target.calendarLayout = null;
    target.rvList2 = null;
    target.swithTip = null;
    target.evTip = null;
    target.tvJian = null;
    target.tvWords = null;
    target.tvJia = null;
    target.evDakafanben = null;
    target.btOk = null;
    target.swithIntroduce = null;
    target.evIntroduce = null;
    target.swithScore = null;
    target.lvIntroduce = null;
    target.ivImage = null;
    target.evScore = null;
    target.lvScore = null;
    target.lvCourse = null;

    // Each of the twelve listeners captures target, so removing them drops the views' hold on the
    // activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvStartDateView.setOnClickListener(null);
    tvStartDateView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;
    tvRelaxView.setOnClickListener(null);
    tvRelaxView = null;
    tvPreMonthView.setOnClickListener(null);
    tvPreMonthView = null;
    tvNextMonthView.setOnClickListener(null);
    tvNextMonthView = null;
    tvCourseView.setOnClickListener(null);
    tvCourseView = null;
    tvJianView.setOnClickListener(null);
    tvJianView = null;
    tvJiaView.setOnClickListener(null);
    tvJiaView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;
    ivImageView.setOnClickListener(null);
    ivImageView = null;
  }
}
