/*
 * Binds the views of a DataInforFragment layout into that fragment's fields and sends clicks on
 * five of them to its single onClick method. The constructor finds each id under the given root,
 * casts it and stores it in the fragment. Clickable views are also kept here so that unbind can
 * detach their listeners. unbind may run once, and afterwards the fragment's view fields are null
 * again.
 */
package com.obrevik.base.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;

public class DataInforFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  private DataInforFragment target;

  /**
   * This field and the next four keep the clickable views only so that unbind can remove their
   * listeners; views without a listener have no such field.
   */
  private View tvInforView;

  private View ivTipView;

  private View tvTimeView;

  private View ivLeftView;

  private View ivRightView;

  public DataInforFragment_ViewBinding(final DataInforFragment target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, makes ButterKnife throw here, so the layout must
    // contain every id bound below.
    view = Utils.findRequiredView(source, R.id.tv_infor, "field 'tvInfor' and method 'onClick'");
    target.tvInfor = Utils.castView(view, R.id.tv_infor, "field 'tvInfor'", TextView.class);
    tvInforView = view;
    // All five listeners call the same target.onClick, which has to tell the views apart from the
    // view it is given; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tip, "field 'ivTip' and method 'onClick'");
    target.ivTip = Utils.castView(view, R.id.iv_tip, "field 'ivTip'", ImageView.class);
    ivTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only assigned and get no listener, so no reference to them is kept.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvXindan = Utils.findRequiredViewAsType(source, R.id.tv_xindan, "field 'tvXindan'", TextView.class);
    target.tvXudan = Utils.findRequiredViewAsType(source, R.id.tv_xudan, "field 'tvXudan'", TextView.class);
    target.tvDingdan = Utils.findRequiredViewAsType(source, R.id.tv_dingdan, "field 'tvDingdan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbDay = Utils.findRequiredViewAsType(source, R.id.rb_day, "field 'rbDay'", RadioButton.class);
    target.rbWeek = Utils.findRequiredViewAsType(source, R.id.rb_week, "field 'rbWeek'", RadioButton.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'rbMonth'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    DataInforFragment target = this.target;
    // this.target is nulled on the next line before any other work, so a second call to unbind
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfor = null;
    target.ivTip = null;
    target.tvMoney = null;
    target.tvXindan = null;
    target.tvXudan = null;
    target.tvDingdan = null;
    target.tvTime = null;
    target.rbDay = null;
    target.rbWeek = null;
    target.rbMonth = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.rgType = null;

    // Removing each listener releases the anonymous class that captured the fragment, so the views
    // no longer reach it.
    tvInforView.setOnClickListener(null);
    tvInforView = null;
    ivTipView.setOnClickListener(null);
    ivTipView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
