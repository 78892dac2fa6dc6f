/*
 * Connects OrderCourseBaoInforActivity to its layout. The constructor looks up each bound id under
 * the source view, casts it to the field's type and stores it in the activity. The four clickable
 * views (back, delete, cancel, ok) also get a debouncing listener that forwards to the activity's
 * onClick, and they are remembered here. unbind reverses this by nulling every field and detaching
 * those listeners, and it can run only once.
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

public class OrderCourseBaoInforActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private OrderCourseBaoInforActivity target;

  /**
   * Kept only so that unbind can remove the click listener; the same holds for the three fields
   * below.
   */
  private View ivLeftClickView;

  private View tvRightClickView;

  private View tvCancelClickView;

  private View tvOkClickView;

  /**
   * Uses the window's decor view as the root, so every id is searched for in the activity's whole
   * view tree.
   */
  public OrderCourseBaoInforActivity_ViewBinding(OrderCourseBaoInforActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderCourseBaoInforActivity_ViewBinding(final OrderCourseBaoInforActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    // castView checks that the found view is an ImageView and fails with the field name otherwise.
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftClickView = view;
    // DebouncingOnClickListener drops clicks that come too soon after an earlier one, then passes
    // the view to target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are looked up and cast in a single call.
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
    // The view must be a RoundedImageView, to match the field's declared type.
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
    // tv_cancel and tv_ok go through the same find, cast, store and listen steps as the back and
    // delete buttons.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last; the binding order only decides which missing id is reported first.
    target.tvYouhui2 = Utils.findRequiredViewAsType(source, R.id.tv_youhui2, "field 'tvYouhui2'", TextView.class);
  }

  /**
   * Clears the binding. Calling it again throws, because target is already null.
   */
  @Override
  public void unbind() {
    OrderCourseBaoInforActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails at the check above instead of
    // reaching the already-nulled click views.
    this.target = null;

    // Nulling the fields drops the activity's references to the views of this layout.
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

    // Removing each listener breaks the link from the view to the activity, which the anonymous
    // listeners hold because they capture target.
    ivLeftClickView.setOnClickListener(null);
    ivLeftClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
    tvOkClickView.setOnClickListener(null);
    tvOkClickView = null;
  }
}
