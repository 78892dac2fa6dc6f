/*
 * Binds EmX5WebActivity's four view fields to the layout and sends back-arrow taps to its
 * onViewClicked, which walks back through the web history before closing. unbind nulls the fields
 * and removes the listener.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;

public class EmX5WebActivity_ViewBinding implements Unbinder {
  private EmX5WebActivity target;

  private View ivLeftView;

  public EmX5WebActivity_ViewBinding(EmX5WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmX5WebActivity_ViewBinding(final EmX5WebActivity target, View source) {
    this.target = target;

    View view;
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The id must hold an android.webkit.WebView; any other type fails the cast and throws here.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    EmX5WebActivity target = this.target;
    // target is null after the first unbind, so a second call throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.webView = null;

    // Removing the listener drops the anonymous class's reference to the activity, which it holds
    // through the final target parameter.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
