/*
 * Connects a ClocinListActivity to the views of its layout. The constructor looks up each required
 * view by id and stores it in the activity's fields. Clicks on eight of those views go to the
 * activity's one onClick method through debounced listeners. unbind reverses this by nulling the
 * activity's fields and detaching the listeners, and it works only once per binding.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;

public class ClocinListActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; once it is null, the bindings count as already
   * cleared.
   */
  private ClocinListActivity target;

  /**
   * The raw clickable views are held here so unbind can remove their listeners after the
   * activity's typed fields have been nulled.
   */
  private View ivLeftView;
  private View tvClassView;
  private View tvMakerView;
  private View tvStartDateView;
  private View tvEndDateView;
  private View tvResetView;
  private View tvOkView;
  private View tvRightView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; the content view must already be set or the required lookups fail.
   */
  public ClocinListActivity_ViewBinding(ClocinListActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it. The description strings name the
   * field and method and appear in the exception thrown when a view is missing or has the wrong
   * type.
   */
  public ClocinListActivity_ViewBinding(final ClocinListActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps here so that the untyped view can be kept in ivLeftView
    // for listener removal while the typed one goes to the activity.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener suppresses rapid repeat clicks, so one quick double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click goes to this same method, so the activity must tell the source apart
        // by the id of v.
        target.onClick(v);
      }
    });
    // Views that have no click handler are found and cast in one call, and no extra reference is
    // kept for unbind.
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.rbRili = Utils.findRequiredViewAsType(source, R.id.rb_rili, "field 'rbRili'", RadioButton.class);
    target.rbChuangguan = Utils.findRequiredViewAsType(source, R.id.rb_chuangguan, "field 'rbChuangguan'", RadioButton.class);
    target.rgClockin = Utils.findRequiredViewAsType(source, R.id.rg_clockin, "field 'rgClockin'", RadioGroup.class);
    target.rbWeifabu = Utils.findRequiredViewAsType(source, R.id.rb_weifabu, "field 'rbWeifabu'", RadioButton.class);
    target.rbWeikaishi = Utils.findRequiredViewAsType(source, R.id.rb_weikaishi, "field 'rbWeikaishi'", RadioButton.class);
    target.rbJinxingzhong = Utils.findRequiredViewAsType(source, R.id.rb_jinxingzhong, "field 'rbJinxingzhong'", RadioButton.class);
    target.rbYijieshu = Utils.findRequiredViewAsType(source, R.id.rb_yijieshu, "field 'rbYijieshu'", RadioButton.class);
    target.rgState = Utils.findRequiredViewAsType(source, R.id.rg_state, "field 'rgState'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'tvClass' and method 'onClick'");
    target.tvClass = Utils.castView(view, R.id.tv_class, "field 'tvClass'", TextView.class);
    tvClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_maker, "field 'tvMaker' and method 'onClick'");
    target.tvMaker = Utils.castView(view, R.id.tv_maker, "field 'tvMaker'", TextView.class);
    tvMakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onClick'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    tvStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onClick'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    tvEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onClick'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The drawer panel and DrawerLayout are bound only as fields; any opening or closing of the
    // drawer happens in the activity.
    target.drawerSelect = Utils.findRequiredViewAsType(source, R.id.drawer_select, "field 'drawerSelect'", LinearLayout.class);
    target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled before any cleanup, so a second unbind call throws
    // instead of clearing twice.
    ClocinListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity no longer holds the views, and any later use of these fields
    // by the activity throws a NullPointerException.
    target.ivLeft = null;
    target.ivBar = null;
    target.viewpager = null;
    target.rbRili = null;
    target.rbChuangguan = null;
    target.rgClockin = null;
    target.rbWeifabu = null;
    target.rbWeikaishi = null;
    target.rbJinxingzhong = null;
    target.rbYijieshu = null;
    target.rgState = null;
    target.tvClass = null;
    target.tvMaker = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvReset = null;
    target.tvOk = null;
    target.drawerSelect = null;
    target.drawerlayout = null;
    target.tvRight = null;

    // Each listener captures the activity, so removing it breaks the reference from the view back
    // to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvClassView.setOnClickListener(null);
    tvClassView = null;
    tvMakerView.setOnClickListener(null);
    tvMakerView = null;
    tvStartDateView.setOnClickListener(null);
    tvStartDateView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
