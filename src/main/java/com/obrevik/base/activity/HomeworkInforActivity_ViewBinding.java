/*
 * Wires the views of HomeworkInforActivity's layout into the activity's fields, routes clicks on
 * six of them to the activity's onClick method, and undoes both in unbind. The constructor looks
 * up each view by id under a given root, casts it to the field's type and stores it on the target.
 * The clickable views are also kept in this object's own fields, so unbind can detach their
 * listeners after the target's fields are cleared. unbind works only once; a second call throws
 * because the target has already been cleared.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;
import com.obrevik.base.view.RoundedImageView;

/**
 * Holds the target only between construction and unbind, and a null target is how unbind detects
 * that it has already run.
 */
public class HomeworkInforActivity_ViewBinding implements Unbinder {
  private HomeworkInforActivity target;

  /**
   * These six views are kept only so unbind can remove their listeners after the target's fields
   * have been nulled.
   */
  private View ivLeftView;
  private View tvRightView;
  private View ivGoodView;
  private View ivReplyView;
  private View ivRemoveView;
  private View tvFileView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window. The
   * activity's content must already be set, or the required lookups fail.
   */
  public HomeworkInforActivity_ViewBinding(HomeworkInforActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeworkInforActivity_ViewBinding(final HomeworkInforActivity target, View source) {
    this.target = target;

    // Each required lookup throws, with the quoted field and method names in its message, if the
    // id is absent under source. castView likewise throws if the view is not of the field's type.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // After a click, the debouncing listener ignores further clicks until the main thread has run
    // the re-enable step it posts. It then hands the clicked view to the target's single onClick,
    // which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept here, since
    // there is no listener to remove later.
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
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reply, "field 'ivReply' and method 'onClick'");
    target.ivReply = Utils.castView(view, R.id.iv_reply, "field 'ivReply'", ImageView.class);
    ivReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvReply = Utils.findRequiredViewAsType(source, R.id.rv_reply, "field 'rvReply'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_remove, "field 'ivRemove' and method 'onClick'");
    target.ivRemove = Utils.castView(view, R.id.iv_remove, "field 'ivRemove'", ImageView.class);
    ivRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbYitijiao = Utils.findRequiredViewAsType(source, R.id.rb_yitijiao, "field 'rbYitijiao'", RadioButton.class);
    target.rbWeitijiao = Utils.findRequiredViewAsType(source, R.id.rb_weitijiao, "field 'rbWeitijiao'", RadioButton.class);
    target.rgTijiao = Utils.findRequiredViewAsType(source, R.id.rg_tijiao, "field 'rgTijiao'", RadioGroup.class);
    target.rvStudent = Utils.findRequiredViewAsType(source, R.id.rv_student, "field 'rvStudent'", RecyclerView.class);
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_file, "field 'tvFile' and method 'onClick'");
    target.tvFile = Utils.castView(view, R.id.tv_file, "field 'tvFile'", TextView.class);
    tvFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work, so a repeat
    // call fails at the null check.
    HomeworkInforActivity target = this.target;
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
    target.rbYitijiao = null;
    target.rbWeitijiao = null;
    target.rgTijiao = null;
    target.rvStudent = null;
    target.tvTeam = null;
    target.tvFile = null;

    // Listeners are detached through the saved views because the target's fields were nulled just
    // above. Each anonymous listener captures target, so a listener left attached would keep the
    // activity reachable from its view.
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
