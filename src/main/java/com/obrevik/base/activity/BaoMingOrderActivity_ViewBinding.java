/*
 * Connects BaoMingOrderActivity's annotated fields to the views in its layout and routes four
 * clickable views to its onClick. The constructor looks up each id under the source view and
 * assigns the result to the target's field. For each clickable id it also keeps the view and
 * attaches a debouncing listener, and unbind reverses all of this. The activity's
 * ButterKnife.bind(this) call creates this object, so the activity's view fields are set only
 * after that call returns. An instance binds one activity and can be unbound exactly once.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;
import com.obrevik.base.view.RoundedImageView;

public class BaoMingOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null and uses that null as its already-cleared
   * marker.
   */
  private BaoMingOrderActivity target;

  /**
   * These four fields keep the clickable views themselves, so unbind can detach their listeners
   * after the target's fields have been cleared.
   */
  private View ivLeftView;

  private View tvRightView;

  private View tvPhoneView;

  private View tvOrderNumCopyView;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across the activity's
   * whole window.
   */
  public BaoMingOrderActivity_ViewBinding(BaoMingOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoMingOrderActivity_ViewBinding(final BaoMingOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under the source. Its message names both the
    // field and the onClick method, so the failure points at the annotation that needs the view.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    // castView throws if the found view is not an ImageView, rather than leaving a wrongly typed
    // field.
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession before
    // forwarding to onClick, so a fast double tap on back does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and type-checked in a single step, and no reference
    // to them is retained here.
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // tv_right gets a listener like the others even though the activity's switch has no case for
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_num_copy, "field 'tvOrderNumCopy' and method 'onClick'");
    target.tvOrderNumCopy = Utils.castView(view, R.id.tv_order_num_copy, "field 'tvOrderNumCopy'", TextView.class);
    tvOrderNumCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrderSource = Utils.findRequiredViewAsType(source, R.id.tv_order_source, "field 'tvOrderSource'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvJingbanTime = Utils.findRequiredViewAsType(source, R.id.tv_jingban_time, "field 'tvJingbanTime'", TextView.class);
    target.tvJingbanRen = Utils.findRequiredViewAsType(source, R.id.tv_jingban_ren, "field 'tvJingbanRen'", TextView.class);
    target.tvYejiRen = Utils.findRequiredViewAsType(source, R.id.tv_yeji_ren, "field 'tvYejiRen'", TextView.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvXiangmu = Utils.findRequiredViewAsType(source, R.id.tv_xiangmu, "field 'tvXiangmu'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'tvCourseType'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.lvCount = Utils.findRequiredViewAsType(source, R.id.lv_count, "field 'lvCount'", LinearLayout.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.lvStartDate = Utils.findRequiredViewAsType(source, R.id.lv_start_date, "field 'lvStartDate'", LinearLayout.class);
    target.ivDataLine = Utils.findRequiredViewAsType(source, R.id.iv_data_line, "field 'ivDataLine'", ImageView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.lvEndDate = Utils.findRequiredViewAsType(source, R.id.lv_end_date, "field 'lvEndDate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaoMingOrderActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views, so a later use of any of
    // them after unbind meets null.
    target.ivLeft = null;
    target.ivBar = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvOrderNum = null;
    target.tvOrderNumCopy = null;
    target.tvOrderSource = null;
    target.tvOrderType = null;
    target.tvOrderTime = null;
    target.tvJingbanTime = null;
    target.tvJingbanRen = null;
    target.tvYejiRen = null;
    target.tvBeizhu = null;
    target.tvPayType = null;
    target.tvPayMoney = null;
    target.tvPayTime = null;
    target.tvXiangmu = null;
    target.tvState = null;
    target.tvCourseType = null;
    target.rvList = null;
    target.tvCount = null;
    target.lvCount = null;
    target.tvStartDate = null;
    target.lvStartDate = null;
    target.ivDataLine = null;
    target.tvEndDate = null;
    target.lvEndDate = null;

    // The anonymous listeners capture the target, so they are removed from the retained views
    // before those references are dropped.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvOrderNumCopyView.setOnClickListener(null);
    tvOrderNumCopyView = null;
  }
}
