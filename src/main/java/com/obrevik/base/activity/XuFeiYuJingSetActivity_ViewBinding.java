/*
 * Binds XuFeiYuJingSetActivity's layout. Ten views send their clicks to the one onClick(View),
 * which tells them apart by view id: iv_left, tv_right, and the tv_jia/tv_jian pairs with no
 * suffix and with the suffixes 2, 3 and 4. tv_hour, tv_day, tv_count, tv_count2, tv_title, iv_bar
 * and tv_set are only found and cast. Binding stops with an exception at the first missing or
 * mistyped id. unbind() clears the fields first and then the listeners, and it may run only once.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;

public class XuFeiYuJingSetActivity_ViewBinding implements Unbinder {
  private XuFeiYuJingSetActivity target;

  /**
   * One handle per clickable view, used by unbind() after the target's fields are gone.
   */
  private View ivLeftView;

  private View tvRightView;

  private View tvJiaView;

  private View tvJianView;

  private View tvJia2View;

  private View tvJian2View;

  private View tvJia3View;

  private View tvJian3View;

  private View tvJia4View;

  private View tvJian4View;

  public XuFeiYuJingSetActivity_ViewBinding(XuFeiYuJingSetActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole content view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A failed lookup throws part way through, leaving the fields bound up to that point set and the
   * later ones unset.
   */
  public XuFeiYuJingSetActivity_ViewBinding(final XuFeiYuJingSetActivity target, View source) {
    this.target = target;

    View view;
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
    // Every listener passes only the clicked view, so onClick must use the view id to tell these
    // ten views apart.
    view = Utils.findRequiredView(source, R.id.tv_jia, "field 'tvJia' and method 'onClick'");
    target.tvJia = Utils.castView(view, R.id.tv_jia, "field 'tvJia'", TextView.class);
    tvJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_hour is display-only in this binding: it is found and cast, but gets no listener.
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jian, "field 'tvJian' and method 'onClick'");
    target.tvJian = Utils.castView(view, R.id.tv_jian, "field 'tvJian'", TextView.class);
    tvJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jia2, "field 'tvJia2' and method 'onClick'");
    target.tvJia2 = Utils.castView(view, R.id.tv_jia2, "field 'tvJia2'", TextView.class);
    tvJia2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_day, like tv_count and tv_count2 below, is bound without a listener.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jian2, "field 'tvJian2' and method 'onClick'");
    target.tvJian2 = Utils.castView(view, R.id.tv_jian2, "field 'tvJian2'", TextView.class);
    tvJian2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jia3, "field 'tvJia3' and method 'onClick'");
    target.tvJia3 = Utils.castView(view, R.id.tv_jia3, "field 'tvJia3'", TextView.class);
    tvJia3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jian3, "field 'tvJian3' and method 'onClick'");
    target.tvJian3 = Utils.castView(view, R.id.tv_jian3, "field 'tvJian3'", TextView.class);
    tvJian3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fourth pair follows the same pattern as the first three, each with its own handle for
    // unbind().
    view = Utils.findRequiredView(source, R.id.tv_jia4, "field 'tvJia4' and method 'onClick'");
    target.tvJia4 = Utils.castView(view, R.id.tv_jia4, "field 'tvJia4'", TextView.class);
    tvJia4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCount2 = Utils.findRequiredViewAsType(source, R.id.tv_count2, "field 'tvCount2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jian4, "field 'tvJian4' and method 'onClick'");
    target.tvJian4 = Utils.castView(view, R.id.tv_jian4, "field 'tvJian4'", TextView.class);
    tvJian4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_set gets no listener here, unlike in XuFeiYvJingtListActivity's binding, where tv_set is
    // clickable.
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
  }

  @Override
  public void unbind() {
    XuFeiYuJingSetActivity target = this.target;
    // Guards against a second unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seventeen bound fields are nulled; nothing reads them in between, so their order has no
    // effect.
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivBar = null;
    target.tvJia = null;
    target.tvHour = null;
    target.tvJian = null;
    target.tvJia2 = null;
    target.tvDay = null;
    target.tvJian2 = null;
    target.tvJia3 = null;
    target.tvCount = null;
    target.tvJian3 = null;
    target.tvJia4 = null;
    target.tvCount2 = null;
    target.tvJian4 = null;
    target.tvSet = null;

    // Each of the ten listeners is removed before its handle is dropped, since dropping the handle
    // first would leave no way to reach the view.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvJiaView.setOnClickListener(null);
    tvJiaView = null;
    tvJianView.setOnClickListener(null);
    tvJianView = null;
    tvJia2View.setOnClickListener(null);
    tvJia2View = null;
    tvJian2View.setOnClickListener(null);
    tvJian2View = null;
    tvJia3View.setOnClickListener(null);
    tvJia3View = null;
    tvJian3View.setOnClickListener(null);
    tvJian3View = null;
    tvJia4View.setOnClickListener(null);
    tvJia4View = null;
    tvJian4View.setOnClickListener(null);
    tvJian4View = null;
  }
}
