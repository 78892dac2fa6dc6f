/*
 * Links OrderGoodsInforActivity's sixteen view fields to views in its layout. Clicks on iv_left
 * and tv_right both go to the activity's onClick. The one-argument constructor searches the
 * window's decor view. Every lookup is required, so a missing id or a wrong view type throws
 * during construction. unbind nulls every field and detaches both listeners. After that, target is
 * null, so a second unbind throws IllegalStateException.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;

public class OrderGoodsInforActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is the marker of cleared bindings.
   */
  private OrderGoodsInforActivity target;

  /**
   * Stored so unbind can reach the view after target.ivLeft has been nulled.
   */
  private View ivLeftView;

  /**
   * Like ivLeftView, but for the tv_right view that opens the delete dialog.
   */
  private View tvRightView;

  public OrderGoodsInforActivity_ViewBinding(OrderGoodsInforActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderGoodsInforActivity_ViewBinding(final OrderGoodsInforActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once so that the typed field and the listener refer to the same
    // instance.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call one onClick, which switches on the view id to choose between closing
        // and deleting.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // castView throws when tv_right is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, the lookups only fill fields and attach no listeners.
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tvJine'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvStudentPhone = Utils.findRequiredViewAsType(source, R.id.tv_student_phone, "field 'tvStudentPhone'", TextView.class);
    target.tvStudentSchool = Utils.findRequiredViewAsType(source, R.id.tv_student_school, "field 'tvStudentSchool'", TextView.class);
    target.tvStudentSign = Utils.findRequiredViewAsType(source, R.id.tv_student_sign, "field 'tvStudentSign'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'tvOrderPayTime'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderPayType = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_type, "field 'tvOrderPayType'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the field nulling, so a repeated call fails at the check
    // instead of nulling again.
    OrderGoodsInforActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivBar = null;
    target.tvName = null;
    target.tvJine = null;
    target.tvOrderState = null;
    target.tvOrderId = null;
    target.tvStudentName = null;
    target.tvStudentPhone = null;
    target.tvStudentSchool = null;
    target.tvStudentSign = null;
    target.tvOrderTime = null;
    target.tvOrderPayTime = null;
    target.tvOrderType = null;
    target.tvOrderPayType = null;

    // Detaching through the stored views, not the activity's fields, is needed because those
    // fields were nulled above.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
