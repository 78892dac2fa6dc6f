/*
 * Links QingjiaInforActivity's fifteen view fields to views in its layout. Clicks on iv_left,
 * tv_refuse and tv_agree all go to the activity's onClick. The one-argument constructor searches
 * the window's decor view, and the other accepts any root. Each lookup is required and throws if
 * the id is missing or the view has a different type. unbind nulls every field, detaches the three
 * listeners through the stored views, and throws IllegalStateException if called again.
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

public class QingjiaInforActivity_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind, which is how a repeated unbind is detected.
   */
  private QingjiaInforActivity target;

  /**
   * The three stored views let unbind remove the listeners after the matching activity fields are
   * nulled.
   */
  private View ivLeftView;

  private View tvRefuseView;

  private View tvAgreeView;

  public QingjiaInforActivity_ViewBinding(QingjiaInforActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QingjiaInforActivity_ViewBinding(final QingjiaInforActivity target, View source) {
    this.target = target;

    View view;
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    // A single lookup gives the same instance to the typed field and to the listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click calls the same onClick, which picks the action by view id.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The avatar must be a RoundedImageView, because the activity calls setCornerRadius on it.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    // The list and the bottom bar are plain fields; the activity adds the adapter and controls
    // visibility itself.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.lvBottom = Utils.findRequiredViewAsType(source, R.id.lv_bottom, "field 'lvBottom'", LinearLayout.class);
    // castView throws if tv_refuse is not a TextView; the same holds for tv_agree below.
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onClick'");
    target.tvRefuse = Utils.castView(view, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    tvRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied, then the field is nulled, so that the check above fails on any second
    // call.
    QingjiaInforActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvState = null;
    target.tvTime = null;
    target.tvApplyTime = null;
    target.tvContent = null;
    target.tvReply = null;
    target.rvList = null;
    target.lvBottom = null;
    target.tvRefuse = null;
    target.tvAgree = null;

    // The listeners are detached through the stored views, since target.ivLeft, tvRefuse and
    // tvAgree were nulled above.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRefuseView.setOnClickListener(null);
    tvRefuseView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
  }
}
