/*
 * Butter Knife binding for ClockinInforRiliActivity. It assigns the twelve view fields the
 * activity declares with @BindView and attaches click listeners for the four ids in the activity's
 * @OnClick, each calling the activity's onClick with the tapped view. Lookups are by id under the
 * given root, and a missing id or a widget of the wrong class fails while binding. unbind nulls
 * the fields and removes the four listeners, after which the activity's views must not be used.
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

public class ClockinInforRiliActivity_ViewBinding implements Unbinder {
  private ClockinInforRiliActivity target;

  /**
   * Views that carry a listener are kept here so unbind can detach them after clearing the
   * activity's fields.
   */
  private View ivLeftView;

  private View tvContentView;

  private View tvStudentView;

  private View tvStateView;

  public ClockinInforRiliActivity_ViewBinding(ClockinInforRiliActivity target) {
    // The one-argument form binds against the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ClockinInforRiliActivity_ViewBinding(final ClockinInforRiliActivity target, View source) {
    this.target = target;

    View view;
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onClick'");
    target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    tvContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_student, "field 'tvStudent' and method 'onClick'");
    target.tvStudent = Utils.castView(view, R.id.tv_student, "field 'tvStudent'", TextView.class);
    tvStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onClick'");
    target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
    tvStateView = view;
    // tv_state's listener is attached whatever the view shows. The activity's onClick decides from
    // the loaded state whether a tap does anything.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClockinInforRiliActivity target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvPeople = null;
    target.tvCount = null;
    target.tvTarget = null;
    target.tvContent = null;
    target.tvStudent = null;
    target.tvState = null;
    target.rvList = null;

    // Detaching the listeners releases the references the anonymous listeners hold to the
    // activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvContentView.setOnClickListener(null);
    tvContentView = null;
    tvStudentView.setOnClickListener(null);
    tvStudentView = null;
    tvStateView.setOnClickListener(null);
    tvStateView = null;
  }
}
