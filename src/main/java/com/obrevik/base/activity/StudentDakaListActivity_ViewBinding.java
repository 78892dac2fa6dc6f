/*
 * Attaches the clock-in record screen's header and list views to its activity and forwards
 * back-icon taps to the activity's onClick(View). unbind clears them and may run only once.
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

public class StudentDakaListActivity_ViewBinding implements Unbinder {
  private StudentDakaListActivity target;

  /**
   * Handle kept only so that unbind can remove the back icon's listener.
   */
  private View ivLeftView;

  public StudentDakaListActivity_ViewBinding(StudentDakaListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentDakaListActivity_ViewBinding(final StudentDakaListActivity target, View source) {
    this.target = target;

    View view;
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, since the activity's handler branches on its id.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Throws if rv_list is missing or is not a RecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StudentDakaListActivity target = this.target;
    // Because target is nulled right after this check, a second unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.rvList = null;

    // Detaching the listener releases the activity captured by the anonymous listener.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
