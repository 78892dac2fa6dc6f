/*
 * Connects an HDBlogInforActivity to the views of its layout: the constructor looks up each
 * required view under the given root and stores it in the activity's field. For six clickable
 * views it also attaches a debounced listener that forwards to the activity's onClick. References
 * to those six views are kept here so that unbind can later detach their listeners. unbind clears
 * every field it set on the activity and then drops its own references, and it may run only once
 * per binding.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;
import com.obrevik.base.view.RoundedImageView;

public class HDBlogInforActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private HDBlogInforActivity target;

  /**
   * Kept only so unbind can remove the click listener attached to this view; the same holds for
   * the five view fields below.
   */
  private View ivLeftView;

  private View tvRightView;

  private View ivGoodView;

  private View ivReplyView;

  private View ivRemoveView;

  private View tvFileView;

  public HDBlogInforActivity_ViewBinding(HDBlogInforActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be reachable from
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the field if the id is absent or, in the cast steps, if
   * the view has an unexpected type, so a layout missing any of these ids stops construction
   * partway.
   */
  public HDBlogInforActivity_ViewBinding(final HDBlogInforActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener drops further clicks that arrive before the current one has been
    // handled; every clickable view shares the activity's single onClick, which must tell them
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views with no click handler are found and cast in one step and get no stored reference here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    target.tvStudent = Utils.findRequiredViewAsType(source, R.id.tv_student, "field 'tvStudent'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvGoodList = Utils.findRequiredViewAsType(source, R.id.tv_good_list, "field 'tvGoodList'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_good, "field 'ivGood' and method 'onClick'");
    target.ivGood = Utils.castView(view, R.id.iv_good, "field 'ivGood'", ImageView.class);
    ivGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reply, "field 'ivReply' and method 'onClick'");
    target.ivReply = Utils.castView(view, R.id.iv_reply, "field 'ivReply'", ImageView.class);
    ivReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvReply = Utils.findRequiredViewAsType(source, R.id.rv_reply, "field 'rvReply'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_remove, "field 'ivRemove' and method 'onClick'");
    target.ivRemove = Utils.castView(view, R.id.iv_remove, "field 'ivRemove'", ImageView.class);
    ivRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_file, "field 'tvFile' and method 'onClick'");
    target.tvFile = Utils.castView(view, R.id.tv_file, "field 'tvFile'", TextView.class);
    tvFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and clearing the field first makes a second call throw rather than null out the
    // activity's fields again.
    HDBlogInforActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivBar = null;
    target.rvList = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvTopic = null;
    target.tvCourse = null;
    target.tvStudent = null;
    target.tvContent = null;
    target.tvGoodList = null;
    target.ivGood = null;
    target.ivReply = null;
    target.rvReply = null;
    target.ivRemove = null;
    target.tvTeam = null;
    target.tvFile = null;

    // Listeners are removed so the anonymous listeners, which capture the activity, no longer keep
    // it reachable from these views.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivGoodView.setOnClickListener(null);
    ivGoodView = null;
    ivReplyView.setOnClickListener(null);
    ivReplyView = null;
    ivRemoveView.setOnClickListener(null);
    ivRemoveView = null;
    tvFileView.setOnClickListener(null);
    tvFileView = null;
  }
}
