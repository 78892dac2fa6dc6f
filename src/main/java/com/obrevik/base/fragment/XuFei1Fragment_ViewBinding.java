/*
 * Binds the two counter labels, the more link and the list to their views by id. Clicks on the
 * more link go to the fragment's onClick, and unbind undoes all of it.
 */
package com.obrevik.base.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;

public class XuFei1Fragment_ViewBinding implements Unbinder {
  private XuFei1Fragment target;

  /**
   * Kept so unbind can remove the click listener from this same view after the fragment's fields
   * are cleared.
   */
  private View tvMoreView;

  public XuFei1Fragment_ViewBinding(final XuFei1Fragment target, View source) {
    this.target = target;

    target.tvYidao = Utils.findRequiredViewAsType(source, R.id.tv_yidao, "field 'tvYidao'", TextView.class);
    target.tvJijiang = Utils.findRequiredViewAsType(source, R.id.tv_jijiang, "field 'tvJijiang'", TextView.class);
    View view;
    // Found as a plain View first, so the same reference can be cast into the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession and forwards one of
    // them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    XuFei1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYidao = null;
    target.tvJijiang = null;
    target.tvMore = null;
    target.rvList = null;

    // The listener holds the fragment as its final target, so removing it keeps a later click from
    // reaching an unbound fragment.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
