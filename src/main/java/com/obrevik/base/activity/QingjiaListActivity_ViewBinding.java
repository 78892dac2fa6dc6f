/*
 * Connects QingjiaListActivity to its layout. The constructor looks up each required view in the
 * source view, casts it into the activity's fields, and routes clicks on the back icon and the
 * right-hand text to onViewClicked. unbind undoes all of this and may run only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QingjiaListActivity_ViewBinding implements Unbinder {
  private QingjiaListActivity target;

  /**
   * The two stored clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131296571;

  private View view2131297157;

  /**
   * Without an explicit source, views are looked up in the activity window's decor view.
   */
  public QingjiaListActivity_ViewBinding(QingjiaListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QingjiaListActivity_ViewBinding(final QingjiaListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131296571 = view;
    // Clicks are wrapped in ButterKnife's debouncing listener before being forwarded to
    // onViewClicked, so several clicks in quick succession do not all reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
  }

  @Override
  public void unbind() {
    QingjiaListActivity target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.ivBar = null;

    // Listeners are removed so the views no longer hold callbacks into the activity.
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
  }
}
