/*
 * Connects OrderCourseTaoInforActivity's annotated fields to views found under a source view and
 * sends clicks on four of them to the activity's onClick, then undoes all of this in unbind. The
 * one-argument constructor searches the activity window's decor view. Each lookup fails with an
 * exception naming the field when the id is missing or the view has the wrong type. The four
 * clickable views are also kept in fields of their own so unbind can clear their listeners; unbind
 * works once and throws on a second call.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;
import com.obrevik.base.view.RoundedImageView;

public class OrderCourseTaoInforActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private OrderCourseTaoInforActivity target;

  /**
   * This and the next three view fields exist only so unbind can detach the click listeners it
   * set.
   */
  private View ivLeftView;

  private View tvRightView;

  private View tvCancelView;

  private View tvOkView;

  public OrderCourseTaoInforActivity_ViewBinding(OrderCourseTaoInforActivity target) {
    // Using the decor view as the root means any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public OrderCourseTaoInforActivity_ViewBinding(final OrderCourseTaoInforActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message if R.id.iv_left is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    // castView checks the found view is an ImageView before assigning it, failing with the same
    // field name otherwise.
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener drops clicks that arrive in quick succession before forwarding one
    // to the activity, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler need only a lookup and a type check, done in one call.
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
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvJine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tvJine'", TextView.class);
    target.tvDanjia = Utils.findRequiredViewAsType(source, R.id.tv_danjia, "field 'tvDanjia'", TextView.class);
    target.tvYouhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tvYouhui'", TextView.class);
    target.tvQiandan = Utils.findRequiredViewAsType(source, R.id.tv_qiandan, "field 'tvQiandan'", TextView.class);
    target.tvShishou = Utils.findRequiredViewAsType(source, R.id.tv_shishou, "field 'tvShishou'", TextView.class);
    target.tvWeikuan = Utils.findRequiredViewAsType(source, R.id.tv_weikuan, "field 'tvWeikuan'", TextView.class);
    target.tvZongkeshi = Utils.findRequiredViewAsType(source, R.id.tv_zongkeshi, "field 'tvZongkeshi'", TextView.class);
    target.tvBaomingqian = Utils.findRequiredViewAsType(source, R.id.tv_baomingqian, "field 'tvBaomingqian'", TextView.class);
    target.tvJiezhi = Utils.findRequiredViewAsType(source, R.id.tv_jiezhi, "field 'tvJiezhi'", TextView.class);
    target.tvQingjia = Utils.findRequiredViewAsType(source, R.id.tv_qingjia, "field 'tvQingjia'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvStudentPhone = Utils.findRequiredViewAsType(source, R.id.tv_student_phone, "field 'tvStudentPhone'", TextView.class);
    target.tvStudentParent = Utils.findRequiredViewAsType(source, R.id.tv_student_parent, "field 'tvStudentParent'", TextView.class);
    target.tvStudentSchool = Utils.findRequiredViewAsType(source, R.id.tv_student_school, "field 'tvStudentSchool'", TextView.class);
    target.tvStudentSign = Utils.findRequiredViewAsType(source, R.id.tv_student_sign, "field 'tvStudentSign'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'tvOrderPayTime'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderPayType = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_type, "field 'tvOrderPayType'", TextView.class);
    target.tvOrderWriteType = Utils.findRequiredViewAsType(source, R.id.tv_order_write_type, "field 'tvOrderWriteType'", TextView.class);
    target.tvOrderContent = Utils.findRequiredViewAsType(source, R.id.tv_order_content, "field 'tvOrderContent'", TextView.class);
    target.tvOrderPrintContent = Utils.findRequiredViewAsType(source, R.id.tv_order_print_content, "field 'tvOrderPrintContent'", TextView.class);
    // Same pattern as iv_left: lookup, type check, keep the view, attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup is independent, so the order of these assignments does not affect the result.
    target.tvYouhui2 = Utils.findRequiredViewAsType(source, R.id.tv_youhui2, "field 'tvYouhui2'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderCourseTaoInforActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the instance is marked unbound even though the local copy is
    // still used below.
    this.target = null;

    // Nulling every bound field stops the activity from keeping its views through these references
    // after unbind.
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivBar = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvTeacher = null;
    target.tvJine = null;
    target.tvDanjia = null;
    target.tvYouhui = null;
    target.tvQiandan = null;
    target.tvShishou = null;
    target.tvWeikuan = null;
    target.tvZongkeshi = null;
    target.tvBaomingqian = null;
    target.tvJiezhi = null;
    target.tvQingjia = null;
    target.tvOrderState = null;
    target.tvOrderId = null;
    target.tvStudentName = null;
    target.tvStudentPhone = null;
    target.tvStudentParent = null;
    target.tvStudentSchool = null;
    target.tvStudentSign = null;
    target.tvOrderTime = null;
    target.tvOrderPayTime = null;
    target.tvOrderType = null;
    target.tvOrderPayType = null;
    target.tvOrderWriteType = null;
    target.tvOrderContent = null;
    target.tvOrderPrintContent = null;
    target.tvCancel = null;
    target.tvOk = null;
    target.tvYouhui2 = null;

    // The listeners capture target, so removing them from the views drops the views' link back to
    // the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
