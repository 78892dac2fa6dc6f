/*
 * Binds the views of ClockinChuangAddActivity's layout into the activity's fields and sends clicks
 * on nine of them to the activity's single onClick. The constructor looks up each id under a root
 * view, casts it to the field's widget type and stores it in the activity. For each clickable view
 * it also keeps a reference here and attaches a listener. unbind reverses this: it nulls every
 * activity field and detaches and drops the kept listeners, and it may run only once per binding.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;

/**
 * One instance serves one bind. It keeps the activity and the clickable views so unbind can later
 * release them.
 */
public class ClockinChuangAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private ClockinChuangAddActivity target;

  /**
   * Only views that get a click listener are kept in fields like this one, so unbind can remove
   * their listeners. Display-only views need nothing beyond nulling the activity's field.
   */
  private View ivLeftClickView;

  private View tvRightClickView;

  private View btOkClickView;

  private View tvStartDateClickView;

  private View tvEndDateClickView;

  private View tvCourseClickView;

  private View ivImageClickView;

  private View tvJianClickView;

  private View tvJiaClickView;

  public ClockinChuangAddActivity_ViewBinding(ClockinChuangAddActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set before
    // this runs. An id absent from that tree makes findRequiredView throw IllegalStateException
    // with the field description in its message.
    this(target, target.getWindow().getDecorView());
  }

  public ClockinChuangAddActivity_ViewBinding(final ClockinChuangAddActivity target, View source) {
    this.target = target;

    // view is reused for each clickable widget: it is found once, cast into the activity field,
    // stored in its ClickView field and then given a listener.
    View view;
    // The description string appears in the exception message if the id is missing, or in
    // castView's message if the view is of another class.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftClickView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a double tap yields one onClick call. All nine views share the activity's one
    // onClick, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept by this class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    btOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.evTitle = Utils.findRequiredViewAsType(source, R.id.ev_title, "field 'evTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onClick'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    tvStartDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onClick'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    tvEndDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swithTip = Utils.findRequiredViewAsType(source, R.id.swith_tip, "field 'swithTip'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tv_course, "field 'tvCourse' and method 'onClick'");
    target.tvCourse = Utils.castView(view, R.id.tv_course, "field 'tvCourse'", TextView.class);
    tvCourseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbBanji = Utils.findRequiredViewAsType(source, R.id.rb_banji, "field 'rbBanji'", RadioButton.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rgClockin = Utils.findRequiredViewAsType(source, R.id.rg_clockin, "field 'rgClockin'", RadioGroup.class);
    target.lvCourse = Utils.findRequiredViewAsType(source, R.id.lv_course, "field 'lvCourse'", LinearLayout.class);
    target.evTip = Utils.findRequiredViewAsType(source, R.id.ev_tip, "field 'evTip'", EditText.class);
    target.evDakafanben = Utils.findRequiredViewAsType(source, R.id.ev_dakafanben, "field 'evDakafanben'", EditText.class);
    target.swithIntroduce = Utils.findRequiredViewAsType(source, R.id.swith_introduce, "field 'swithIntroduce'", Switch.class);
    target.evIntroduce = Utils.findRequiredViewAsType(source, R.id.ev_introduce, "field 'evIntroduce'", EditText.class);
    target.lvIntroduce = Utils.findRequiredViewAsType(source, R.id.lv_introduce, "field 'lvIntroduce'", LinearLayout.class);
    target.swithScore = Utils.findRequiredViewAsType(source, R.id.swith_score, "field 'swithScore'", Switch.class);
    target.evScore = Utils.findRequiredViewAsType(source, R.id.ev_score, "field 'evScore'", EditText.class);
    target.lvScore = Utils.findRequiredViewAsType(source, R.id.lv_score, "field 'lvScore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onClick'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    ivImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jian, "field 'tvJian' and method 'onClick'");
    target.tvJian = Utils.castView(view, R.id.tv_jian, "field 'tvJian'", TextView.class);
    tvJianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWords = Utils.findRequiredViewAsType(source, R.id.tv_words, "field 'tvWords'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jia, "field 'tvJia' and method 'onClick'");
    target.tvJia = Utils.castView(view, R.id.tv_jia, "field 'tvJia'", TextView.class);
    tvJiaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.evGuanka = Utils.findRequiredViewAsType(source, R.id.ev_guanka, "field 'evGuanka'", EditText.class);
    target.evGuankaMax = Utils.findRequiredViewAsType(source, R.id.ev_guanka_max, "field 'evGuankaMax'", EditText.class);
  }

  /**
   * The activity's fields are nulled before the listeners are removed. Any activity code that
   * reads these fields after unbind will see null.
   */
  @Override
  public void unbind() {
    ClockinChuangAddActivity target = this.target;
    // A second unbind lands here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the remaining steps makes any repeated call fail the check above,
    // even if a later step throws.
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivBar = null;
    target.btOk = null;
    target.evTitle = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.swithTip = null;
    target.tvCourse = null;
    target.rbBanji = null;
    target.rbAll = null;
    target.rgClockin = null;
    target.lvCourse = null;
    target.evTip = null;
    target.evDakafanben = null;
    target.swithIntroduce = null;
    target.evIntroduce = null;
    target.lvIntroduce = null;
    target.swithScore = null;
    target.evScore = null;
    target.lvScore = null;
    target.ivImage = null;
    target.tvJian = null;
    target.tvWords = null;
    target.tvJia = null;
    target.evGuanka = null;
    target.evGuankaMax = null;

    // Removing the listeners matters as well as dropping the references. Each anonymous listener
    // holds the activity, so a view that outlives the activity would otherwise keep it reachable.
    ivLeftClickView.setOnClickListener(null);
    ivLeftClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    btOkClickView.setOnClickListener(null);
    btOkClickView = null;
    tvStartDateClickView.setOnClickListener(null);
    tvStartDateClickView = null;
    tvEndDateClickView.setOnClickListener(null);
    tvEndDateClickView = null;
    tvCourseClickView.setOnClickListener(null);
    tvCourseClickView = null;
    ivImageClickView.setOnClickListener(null);
    ivImageClickView = null;
    tvJianClickView.setOnClickListener(null);
    tvJianClickView = null;
    tvJiaClickView.setOnClickListener(null);
    tvJiaClickView = null;
  }
}
