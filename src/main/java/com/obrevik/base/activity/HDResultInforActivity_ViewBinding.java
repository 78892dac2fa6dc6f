/*
 * Binds HDResultInforActivity's twenty view fields under a given root. Taps on five of them go to
 * the activity's onClick: the back arrow, the right-hand title text, ivGood, ivReply and tvFile.
 * The rest are TextViews, a RoundedImageView and a RecyclerView that get no listener here. Each
 * clickable view is kept in its own field, so unbind can detach its listener once the activity's
 * fields are nulled.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.view.RoundedImageView;
import com.obrevik.base.R;

public class HDResultInforActivity_ViewBinding implements Unbinder {
  private HDResultInforActivity target;

  private View ivLeftView;

  private View tvRightView;

  private View ivGoodView;

  private View ivReplyView;

  private View tvFileView;

  public HDResultInforActivity_ViewBinding(HDResultInforActivity target) {
    // The one-argument form starts the search from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HDResultInforActivity_ViewBinding(final HDResultInforActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the description text as soon as an id is absent, so the
    // bindings after a missing view never run.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // All five listeners forward the tapped view to the same target.onClick; the debouncing base
    // class drops repeat taps that come too fast.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // tvName and tvDate, like ivBar above, only receive views and get no listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_good, "field 'ivGood' and method 'onClick'");
    target.ivGood = Utils.castView(view, R.id.iv_good, "field 'ivGood'", ImageView.class);
    ivGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvGoodList sits between the tap targets ivGood and ivReply but is not clickable itself.
    target.tvGoodList = Utils.findRequiredViewAsType(source, R.id.tv_good_list, "field 'tvGoodList'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_reply, "field 'ivReply' and method 'onClick'");
    target.ivReply = Utils.castView(view, R.id.iv_reply, "field 'ivReply'", ImageView.class);
    ivReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivAvatar must be the app's RoundedImageView; a plain ImageView under this id fails the cast
    // here.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_file, "field 'tvFile' and method 'onClick'");
    target.tvFile = Utils.castView(view, R.id.tv_file, "field 'tvFile'", TextView.class);
    tvFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTitle1 is a separate TextView from the bar's tvTitle bound above, so both ids must exist.
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvScoreRight = Utils.findRequiredViewAsType(source, R.id.tv_score_right, "field 'tvScoreRight'", TextView.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    target.tvStudent = Utils.findRequiredViewAsType(source, R.id.tv_student, "field 'tvStudent'", TextView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvScoreTime = Utils.findRequiredViewAsType(source, R.id.tv_score_time, "field 'tvScoreTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // rvReply is bound as a RecyclerView only; no adapter or layout manager is set here.
    target.rvReply = Utils.findRequiredViewAsType(source, R.id.rv_reply, "field 'rvReply'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HDResultInforActivity target = this.target;
    // target is nulled on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivBar = null;
    target.tvName = null;
    target.tvDate = null;
    target.ivGood = null;
    target.tvGoodList = null;
    target.ivReply = null;
    target.ivAvatar = null;
    target.tvFile = null;
    target.tvTitle1 = null;
    target.tvScoreRight = null;
    target.tvCourse = null;
    target.tvStudent = null;
    target.tvTotalScore = null;
    target.tvScore = null;
    target.tvScoreTime = null;
    target.tvContent = null;
    target.rvReply = null;

    // Listeners are cleared after the fields, and each kept view is nulled, which leaves this
    // object holding no views and no activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivGoodView.setOnClickListener(null);
    ivGoodView = null;
    ivReplyView.setOnClickListener(null);
    ivReplyView = null;
    tvFileView.setOnClickListener(null);
    tvFileView = null;
  }
}
