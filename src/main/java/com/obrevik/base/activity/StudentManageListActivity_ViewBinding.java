/*
 * Hooks the student-management entry screen's header into its activity. It gives five views, the
 * back icon and four category buttons, debounced listeners that call the activity's onClick(View).
 * unbind nulls the three target fields, detaches all five listeners, and throws on a second call.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;

public class StudentManageListActivity_ViewBinding implements Unbinder {
  private StudentManageListActivity target;

  private View ivLeftView;

  /**
   * The four category buttons have no field on the activity, so these handles are the only
   * references the binding keeps to them.
   */
  private View tvAllView;

  private View tvZaiduView;

  private View tvJiekeView;

  private View tvTingkeView;

  public StudentManageListActivity_ViewBinding(StudentManageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentManageListActivity_ViewBinding(final StudentManageListActivity target, View source) {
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
    // The view is looked up only to get a listener. The description names just the method, and
    // there is no cast because nothing is stored on the target.
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
    // Without this handle, unbind could not reach the view again to remove its listener.
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every button passes itself to the same handler, which picks the category by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zaidu, "method 'onClick'");
    tvZaiduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jieke, "method 'onClick'");
    tvJiekeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tingke, "method 'onClick'");
    tvTingkeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentManageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only three target fields exist to clear, though five listeners were attached.
    target.ivBar = null;
    target.ivLeft = null;
    target.tvTitle = null;

    // Removing each listener releases the activity held by that anonymous listener.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvZaiduView.setOnClickListener(null);
    tvZaiduView = null;
    tvJiekeView.setOnClickListener(null);
    tvJiekeView = null;
    tvTingkeView.setOnClickListener(null);
    tvTingkeView = null;
  }
}
