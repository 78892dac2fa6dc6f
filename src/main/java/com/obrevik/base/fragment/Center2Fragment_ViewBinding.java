/*
 * Wires Center2Fragment to its inflated layout. The constructor finds each view by id in source,
 * casts it to the field's type and stores it on the fragment, and it gives the seven clickable
 * views a listener that forwards to the fragment's onClick. It keeps its own reference to each
 * clickable view so that unbind can detach those listeners later. unbind sets the fragment's view
 * fields to null, removes the listeners, and throws if it is called a second time.
 */
package com.obrevik.base.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;
import com.obrevik.base.view.RoundedImageView;

public class Center2Fragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private Center2Fragment target;

  private View ivAvatarView;

  private View tvKefuView;

  private View tvMsgView;

  private View tvPsdView;

  private View tvAboutView;

  private View btOkView;

  private View tvPrivacyView;

  /**
   * findRequiredView and findRequiredViewAsType fail when source has no view with the given id,
   * and the quoted field or method name goes into the error message. Every id here must therefore
   * exist in the inflated layout.
   */
  public Center2Fragment_ViewBinding(final Center2Fragment target, View source) {
    this.target = target;

    View view;
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    target.ivAvatarBg = Utils.findRequiredViewAsType(source, R.id.iv_avatar_bg, "field 'ivAvatarBg'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    ivAvatarView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, so a fast double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onClick'");
    target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    tvKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg, "field 'tvMsg' and method 'onClick'");
    target.tvMsg = Utils.castView(view, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    tvMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_psd, "field 'tvPsd' and method 'onClick'");
    target.tvPsd = Utils.castView(view, R.id.tv_psd, "field 'tvPsd'", TextView.class);
    tvPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onClick'");
    target.tvAbout = Utils.castView(view, R.id.tv_about, "field 'tvAbout'", TextView.class);
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    btOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvA = Utils.findRequiredViewAsType(source, R.id.tv_a, "field 'tvA'", TextView.class);
    target.tvKeshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tvKeshi'", TextView.class);
    target.tvPingfen = Utils.findRequiredViewAsType(source, R.id.tv_pingfen, "field 'tvPingfen'", TextView.class);
    target.tvWode = Utils.findRequiredViewAsType(source, R.id.tv_wode, "field 'tvWode'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // tv_privacy has no field on the fragment, so only its listener is set, and the view is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Center2Fragment target = this.target;
    // A second unbind throws IllegalStateException instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBar = null;
    target.ivAvatarBg = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvKefu = null;
    target.tvMsg = null;
    target.tvPsd = null;
    target.tvAbout = null;
    target.btOk = null;
    target.tvA = null;
    target.tvKeshi = null;
    target.tvPingfen = null;
    target.tvWode = null;
    target.refreshLayout = null;

    // Removing each listener drops its reference to the fragment, which the view would otherwise
    // keep after unbind.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvKefuView.setOnClickListener(null);
    tvKefuView = null;
    tvMsgView.setOnClickListener(null);
    tvMsgView = null;
    tvPsdView.setOnClickListener(null);
    tvPsdView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
  }
}
