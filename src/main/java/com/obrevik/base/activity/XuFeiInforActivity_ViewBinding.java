/*
 * Binds fields of an XuFeiInforActivity to views in a layout tree and sends clicks on nine of
 * those views to the activity's onClick, then undoes all of it in unbind. The constructor looks up
 * each view by id under source and casts it to the field's declared type. For clickable views it
 * also keeps the view in a private field and attaches a listener. unbind relies on those kept
 * views to detach the listeners, so it must run after the constructor and at most once.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;
import com.obrevik.base.view.RoundedImageView;

public class XuFeiInforActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It stays set until unbind, and null afterwards marks the binding as
   * cleared.
   */
  private XuFeiInforActivity target;

  /**
   * The nine View fields hold each view that got a click listener so unbind can remove it; for
   * tv_ok this is the only reference, because the activity has no field for it.
   */
  private View view2131296571;

  private View view2131297157;

  private View view2131296473;

  private View view2131296452;

  private View view2131296454;

  private View view2131297009;

  private View view2131297134;

  private View view2131297107;

  private View view2131297242;

  /**
   * Searches the window's decor view, so the activity's content view must already be set, or every
   * required lookup below fails.
   */
  public XuFeiInforActivity_ViewBinding(XuFeiInforActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XuFeiInforActivity_ViewBinding(final XuFeiInforActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source; the description string only names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131296571 = view;
    // Each listener forwards the clicked view to target.onClick, which tells the clicks apart by
    // view id; the debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call, and reports a wrong view
    // type as an error naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.evCount = Utils.findRequiredViewAsType(source, R.id.ev_count, "field 'evCount'", EditText.class);
    // These edit fields also get click listeners, so tapping the price, coupon or ding field calls
    // onClick as the buttons do.
    view = Utils.findRequiredView(source, R.id.ev_price, "field 'evPrice' and method 'onClick'");
    target.evPrice = Utils.castView(view, R.id.ev_price, "field 'evPrice'", EditText.class);
    view2131296473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ev_coupon, "field 'evCoupon' and method 'onClick'");
    target.evCoupon = Utils.castView(view, R.id.ev_coupon, "field 'evCoupon'", EditText.class);
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ev_ding, "field 'evDing' and method 'onClick'");
    target.evDing = Utils.castView(view, R.id.ev_ding, "field 'evDing'", EditText.class);
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    view2131297009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType' and method 'onClick'");
    target.tvPayType = Utils.castView(view, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    view2131297134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.evContent = Utils.findRequiredViewAsType(source, R.id.ev_content, "field 'evContent'", EditText.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderShishou = Utils.findRequiredViewAsType(source, R.id.tv_order_shishou, "field 'tvOrderShishou'", TextView.class);
    target.tvOrderLeft = Utils.findRequiredViewAsType(source, R.id.tv_order_left, "field 'tvOrderLeft'", TextView.class);
    target.tvOrderCoupon = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon, "field 'tvOrderCoupon'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvAcPrice = Utils.findRequiredViewAsType(source, R.id.tv_ac_price, "field 'tvAcPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // tv_ok is bound for its click only, with no activity field assigned.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    view2131297107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvCountUnit = Utils.findRequiredViewAsType(source, R.id.tv_count_unit, "field 'tvCountUnit'", TextView.class);
    target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", LinearLayout.class);
    target.tvLeftUnit = Utils.findRequiredViewAsType(source, R.id.tv_left_unit, "field 'tvLeftUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xueza, "field 'tvXueza' and method 'onClick'");
    target.tvXueza = Utils.castView(view, R.id.tv_xueza, "field 'tvXueza'", TextView.class);
    view2131297242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDanjia = Utils.findRequiredViewAsType(source, R.id.tv_danjia, "field 'tvDanjia'", TextView.class);
    target.lvCount = Utils.findRequiredViewAsType(source, R.id.lv_count, "field 'lvCount'", LinearLayout.class);
    target.tvDateStart = Utils.findRequiredViewAsType(source, R.id.tv_date_start, "field 'tvDateStart'", TextView.class);
    target.lvDate = Utils.findRequiredViewAsType(source, R.id.lv_date, "field 'lvDate'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
  }

  /**
   * Clears the target reference before anything else, so a second call finds null and throws
   * instead of nulling fields twice.
   */
  @Override
  public void unbind() {
    XuFeiInforActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding on to the view tree after
    // unbinding.
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivBar = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvState = null;
    target.tvClass = null;
    target.tvLeft = null;
    target.evCount = null;
    target.evPrice = null;
    target.evCoupon = null;
    target.evDing = null;
    target.tvDate = null;
    target.tvPayType = null;
    target.evContent = null;
    target.tvOrderId = null;
    target.tvOrderName = null;
    target.tvOrderPrice = null;
    target.tvOrderShishou = null;
    target.tvOrderLeft = null;
    target.tvOrderCoupon = null;
    target.tvOrderCount = null;
    target.tvOrderDate = null;
    target.tv1 = null;
    target.tvAcPrice = null;
    target.tvTotalPrice = null;
    target.tvCount = null;
    target.tvCountUnit = null;
    target.lvHistory = null;
    target.tvLeftUnit = null;
    target.tvXueza = null;
    target.tvDanjia = null;
    target.lvCount = null;
    target.tvDateStart = null;
    target.lvDate = null;
    target.rvList = null;
    target.tvHistory = null;

    // The listeners capture the final target, so removing them breaks the link from the views back
    // to the activity; each kept view is then dropped too.
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131297009.setOnClickListener(null);
    view2131297009 = null;
    view2131297134.setOnClickListener(null);
    view2131297134 = null;
    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    view2131297242.setOnClickListener(null);
    view2131297242 = null;
  }
}
