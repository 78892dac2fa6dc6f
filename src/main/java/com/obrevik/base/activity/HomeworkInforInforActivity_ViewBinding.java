/*
 * Connects HomeworkInforInforActivity to its layout: it looks up fourteen views by id under a root
 * view, casts each to its declared type and stores it in the activity's field. Five of them
 * (ivLeft, tvRight, ivGood, ivReply, lvPigai) also get ButterKnife's debouncing click listener,
 * and every one of these forwards to the activity's single onClick(View). unbind() reverses this:
 * it nulls the activity fields, detaches the five listeners and drops its own references. The
 * constructor must run once the layout is in place, and unbind() may run only once.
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

public class HomeworkInforInforActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(), which sets it to null; a null target marks the bindings as already
   * cleared.
   */
  private HomeworkInforInforActivity target;

  /**
   * These five click-view fields keep the views that received listeners, so unbind() can detach
   * the listeners even after the activity's own fields have been nulled.
   */
  private View ivLeftClickView;

  private View tvRightClickView;

  private View ivGoodClickView;

  private View ivReplyClickView;

  private View lvPigaiClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required-view lookups below fail.
   */
  public HomeworkInforInforActivity_ViewBinding(HomeworkInforInforActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with an exception when the id is absent from source or the view has
   * a different type. The description string passed in names the field in that message. The first
   * missing id stops the rest of the binding.
   */
  public HomeworkInforInforActivity_ViewBinding(final HomeworkInforInforActivity target,
      View source) {
    this.target = target;

    View view;
    // Fetching the plain View first lets one reference serve both as the typed field and as the
    // click-listener holder.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftClickView = view;
    // All five listeners call the same target.onClick, so that method has to tell the views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that have no click handler are found and cast in a single step, and nothing is kept
    // for unbind().
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", ImageView.class);
    tvRightClickView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_good, "field 'ivGood' and method 'onClick'");
    target.ivGood = Utils.castView(view, R.id.iv_good, "field 'ivGood'", ImageView.class);
    ivGoodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reply, "field 'ivReply' and method 'onClick'");
    target.ivReply = Utils.castView(view, R.id.iv_reply, "field 'ivReply'", ImageView.class);
    ivReplyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvReply = Utils.findRequiredViewAsType(source, R.id.rv_reply, "field 'rvReply'", RecyclerView.class);
    target.tvPigai = Utils.findRequiredViewAsType(source, R.id.tv_pigai, "field 'tvPigai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_pigai, "field 'lvPigai' and method 'onClick'");
    target.lvPigai = Utils.castView(view, R.id.lv_pigai, "field 'lvPigai'", LinearLayout.class);
    lvPigaiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local and clears the field before anything else, so a second
    // unbind() reaches the null check and throws instead of running again.
    HomeworkInforInforActivity target = this.target;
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
    target.ivGood = null;
    target.ivReply = null;
    target.rvReply = null;
    target.tvPigai = null;
    target.lvPigai = null;

    // Clearing each listener removes the view's reference to the anonymous listener and, through
    // it, to the activity; the saved view reference is then dropped too.
    ivLeftClickView.setOnClickListener(null);
    ivLeftClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    ivGoodClickView.setOnClickListener(null);
    ivGoodClickView = null;
    ivReplyClickView.setOnClickListener(null);
    ivReplyClickView = null;
    lvPigaiClickView.setOnClickListener(null);
    lvPigaiClickView = null;
  }
}
