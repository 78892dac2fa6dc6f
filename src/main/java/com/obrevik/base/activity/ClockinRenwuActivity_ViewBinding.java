/*
 * Connects ClockinRenwuActivity's view fields to the views in its layout and sends clicks on six
 * of them to the activity's single onClick method. The constructor looks up each id under the
 * given root, throws with the quoted field description if a required view is missing or of the
 * wrong type, and keeps a reference to every clickable view. unbind reverses this by nulling the
 * activity's fields and detaching each listener, and may run only once.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;

public class ClockinRenwuActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as released.
   */
  private ClockinRenwuActivity target;

  /**
   * Held only so unbind can remove the listeners set on these views.
   */
  private View ivLeftClick;
  private View tvRightClick;
  private View tvEditClick;
  private View tvDakaClick;
  private View tvSearchClick;
  private View tvSelectClick;

  public ClockinRenwuActivity_ViewBinding(ClockinRenwuActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ClockinRenwuActivity_ViewBinding(final ClockinRenwuActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the id is absent; the view found
    // is both cast into the field and given a click listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftClick = view;
    // Ignores further clicks until the main thread has run again, so a rapid double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click method are looked up and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_daka, "field 'tvDaka' and method 'onClick'");
    target.tvDaka = Utils.castView(view, R.id.tv_daka, "field 'tvDaka'", TextView.class);
    tvDakaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onClick'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rvListImg = Utils.findRequiredViewAsType(source, R.id.rv_list_img, "field 'rvListImg'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClockinRenwuActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding these views after unbinding.
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivBar = null;
    target.tvEdit = null;
    target.tvContent = null;
    target.tvDaka = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.tvSelect = null;
    target.rvList = null;
    target.rvListImg = null;

    // Detaching listeners stops the views from calling back into the released activity.
    ivLeftClick.setOnClickListener(null);
    ivLeftClick = null;
    tvRightClick.setOnClickListener(null);
    tvRightClick = null;
    tvEditClick.setOnClickListener(null);
    tvEditClick = null;
    tvDakaClick.setOnClickListener(null);
    tvDakaClick = null;
    tvSearchClick.setOnClickListener(null);
    tvSearchClick = null;
    tvSelectClick.setOnClickListener(null);
    tvSelectClick = null;
  }
}
