/*
 * Attaches a XuFei1v1Activity to its layout with Butter Knife. The constructor finds twenty-nine
 * views by id and assigns them to the activity's fields. Eight of them get a debounced click
 * listener that forwards to the activity's single onClick(View). unbind() clears those fields and
 * listeners, and can run only once because it nulls target as its first step.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.view.RoundedImageView;
import com.obrevik.base.R;

public class XuFei1v1Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); its null value is how unbind() detects a repeat
   * call.
   */
  private XuFei1v1Activity target;

  /**
   * This field and the next seven hold the clickable views, so unbind() can still detach their
   * listeners after it has nulled the activity's fields.
   */
  private View ivLeftView;

  private View tvRightView;

  private View evPriceView;

  private View evCouponView;

  private View tvDateView;

  private View tvPayTypeView;

  private View evDingView;

  private View tvOkView;

  public XuFei1v1Activity_ViewBinding(XuFei1v1Activity target) {
    // Roots the lookups at the decor view; the activity's content view must be set first, or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run one after another. The first id that is missing or of the wrong type throws
   * IllegalStateException and leaves every later field unbound.
   */
  public XuFei1v1Activity_ViewBinding(final XuFei1v1Activity target, View source) {
    this.target = target;

    View view;
    // ivBar is only looked up and stored; it gets no listener.
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // Every listener captures the final target parameter, so the activity stays referenced until
    // unbind() removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onClick must tell the eight sources apart by their
        // ids.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // tvRight shares onClick(View) with ivLeft, so one handler covers both title-bar buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout must declare this view as a RoundedImageView, not a plain ImageView, or the type
    // check fails.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvOrderShishou = Utils.findRequiredViewAsType(source, R.id.tv_order_shishou, "field 'tvOrderShishou'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderCoupon = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon, "field 'tvOrderCoupon'", TextView.class);
    target.tvAcPrice = Utils.findRequiredViewAsType(source, R.id.tv_ac_price, "field 'tvAcPrice'", TextView.class);
    // evPrice, evCoupon and evDing are EditTexts that also get click listeners; evCount, evQingjia
    // and evContent are bound without one.
    view = Utils.findRequiredView(source, R.id.ev_price, "field 'evPrice' and method 'onClick'");
    target.evPrice = Utils.castView(view, R.id.ev_price, "field 'evPrice'", EditText.class);
    evPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ev_coupon, "field 'evCoupon' and method 'onClick'");
    target.evCoupon = Utils.castView(view, R.id.ev_coupon, "field 'evCoupon'", EditText.class);
    evCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrderLeft = Utils.findRequiredViewAsType(source, R.id.tv_order_left, "field 'tvOrderLeft'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    // evCount is bound for its text only; nothing here listens to it.
    target.evCount = Utils.findRequiredViewAsType(source, R.id.ev_count, "field 'evCount'", EditText.class);
    // tvDate and tvPayType are TextViews that act as buttons through onClick(View).
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType' and method 'onClick'");
    target.tvPayType = Utils.castView(view, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    tvPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ev_ding, "field 'evDing' and method 'onClick'");
    target.evDing = Utils.castView(view, R.id.ev_ding, "field 'evDing'", EditText.class);
    evDingView = view;
    // evDing is wired like evPrice and evCoupon: a click reaches onClick(View) with evDing as its
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.evQingjia = Utils.findRequiredViewAsType(source, R.id.ev_qingjia, "field 'evQingjia'", EditText.class);
    target.evContent = Utils.findRequiredViewAsType(source, R.id.ev_content, "field 'evContent'", EditText.class);
    // tvOk is the last view bound, so reaching its listener means all twenty-nine lookups
    // succeeded.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XuFei1v1Activity target = this.target;
    // Throws on a second call instead of dereferencing the handle fields, which are already null
    // by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields below, so a repeat call is rejected even if a later line
    // threw.
    this.target = null;

    // Only the activity's fields are nulled here; the views themselves stay in the layout.
    target.ivBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvClass = null;
    target.tvState = null;
    target.tvOrderShishou = null;
    target.tvOrderName = null;
    target.tvOrderId = null;
    target.tvOrderDate = null;
    target.tvOrderPrice = null;
    target.tvOrderCoupon = null;
    target.tvAcPrice = null;
    target.evPrice = null;
    target.tvTotalPrice = null;
    target.evCoupon = null;
    target.tvOrderLeft = null;
    target.tvOrderCount = null;
    target.tv1 = null;
    target.evCount = null;
    target.tvDate = null;
    target.tvPayType = null;
    target.evDing = null;
    target.evQingjia = null;
    target.evContent = null;
    target.tvOk = null;

    // Each of the eight listeners is removed before its handle is dropped, which ends the views'
    // hold on the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    evPriceView.setOnClickListener(null);
    evPriceView = null;
    evCouponView.setOnClickListener(null);
    evCouponView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvPayTypeView.setOnClickListener(null);
    tvPayTypeView = null;
    evDingView.setOnClickListener(null);
    evDingView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
