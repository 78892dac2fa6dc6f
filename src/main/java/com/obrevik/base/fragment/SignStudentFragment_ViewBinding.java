/*
 * Connects SignStudentFragment to its layout. The constructor resolves every bound view by id into
 * the fragment's fields and keeps its own reference to the four clickable views. It routes their
 * clicks through debouncing listeners into the fragment's single onClick(View), which switches on
 * the view id. unbind may run once; it clears both the fragment's view fields and these listeners.
 */
package com.obrevik.base.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SignStudentFragment_ViewBinding implements Unbinder {
  private SignStudentFragment target;

  /**
   * Kept so unbind can detach the listener after the fragment's own field has already been nulled.
   */
  private View tvSearchView;

  private View tvRemoveView;

  private View tvLeaveView;

  private View tvOkView;

  @UiThread
  public SignStudentFragment_ViewBinding(final SignStudentFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another class, so
    // binding fails early rather than leaving a null field.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // Passing p0, the clicked view, lets the fragment tell search, remove, leave and ok apart by
    // id; the debouncing wrapper ignores a click that comes too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvYishangke = Utils.findRequiredViewAsType(source, R.id.tv_yishangke, "field 'tvYishangke'", TextView.class);
    target.tvQingjia = Utils.findRequiredViewAsType(source, R.id.tv_qingjia, "field 'tvQingjia'", TextView.class);
    target.tvKoukeshi = Utils.findRequiredViewAsType(source, R.id.tv_koukeshi, "field 'tvKoukeshi'", TextView.class);
    target.tvNoSign = Utils.findRequiredViewAsType(source, R.id.tv_no_sign, "field 'tvNoSign'", TextView.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_remove, "field 'tvRemove' and method 'onClick'");
    target.tvRemove = Utils.castView(view, R.id.tv_remove, "field 'tvRemove'", TextView.class);
    tvRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leave, "field 'tvLeave' and method 'onClick'");
    target.tvLeave = Utils.castView(view, R.id.tv_leave, "field 'tvLeave'", TextView.class);
    tvLeaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_ok is wired the same way; in the fragment, its click opens the sign dialog for all
    // checked rows.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignStudentFragment target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.tvYishangke = null;
    target.tvQingjia = null;
    target.tvKoukeshi = null;
    target.tvNoSign = null;
    target.cbAll = null;
    target.tvRemove = null;
    target.tvLeave = null;
    target.tvOk = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer reach it after unbinding.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvRemoveView.setOnClickListener(null);
    tvRemoveView = null;
    tvLeaveView.setOnClickListener(null);
    tvLeaveView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
