/*
 * Connects FeedbackInforActivity's annotated fields to views found under a root view, and routes
 * clicks on six of them to the activity's onClick. unbind reverses both steps. Each clickable view
 * is also kept in its own field so that unbind can detach its listener without looking it up
 * again.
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

public class FeedbackInforActivity_ViewBinding implements Unbinder {
  private FeedbackInforActivity target;

  private View ivLeftView;
  private View tvRightView;
  private View ivGoodView;
  private View ivReplyView;
  private View ivRemoveView;
  private View tvFileView;

  /**
   * Uses the activity window's decor view as the root, so every bound id must exist in the content
   * the activity has set.
   */
  public FeedbackInforActivity_ViewBinding(FeedbackInforActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType fail with an exception when an id is absent or has
   * the wrong type; the description strings are used only in that error message.
   */
  public FeedbackInforActivity_ViewBinding(final FeedbackInforActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // Every clickable view forwards to the same target.onClick, which tells them apart by id. The
    // debouncing listener drops a second click that arrives before the first one has been reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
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
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reply, "field 'ivReply' and method 'onClick'");
    target.ivReply = Utils.castView(view, R.id.iv_reply, "field 'ivReply'", ImageView.class);
    ivReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvReply = Utils.findRequiredViewAsType(source, R.id.rv_reply, "field 'rvReply'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_remove, "field 'ivRemove' and method 'onClick'");
    target.ivRemove = Utils.castView(view, R.id.iv_remove, "field 'ivRemove'", ImageView.class);
    ivRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_file, "field 'tvFile' and method 'onClick'");
    target.tvFile = Utils.castView(view, R.id.tv_file, "field 'tvFile'", TextView.class);
    tvFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A second call throws, because target is cleared on the first. Nulling the activity's view
   * fields drops its references to the views, and removing the listeners stops them from calling
   * back into the activity.
   */
  @Override
  public void unbind() {
    FeedbackInforActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so that a repeated call is detected by the check above.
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
