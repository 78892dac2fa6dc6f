/*
 * Connects a BaomingActivity layout to the activity. Thirty-seven views are found by id and stored
 * in its fields, and twelve of them get a debounced listener that hands the tapped view to the
 * single onClick(View). The constructor works top to bottom, so an absent id or wrong type throws
 * at that point and the remaining views are never bound. unbind() clears every field, then
 * detaches the twelve listeners through the references this class keeps. Calling it again throws.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.view.RoundedImageView;
import com.obrevik.base.R;

public class BaomingActivity_ViewBinding implements Unbinder {
  private BaomingActivity target;

  /**
   * Private copies of the twelve clickable views. unbind() needs them because it has already
   * nulled the activity's fields by the time it removes the listeners.
   */
  private View ivDeleteView;

  private View ivLeftView;

  private View tvSelectView;

  private View tvAddView;

  private View lvAddView;

  private View tvCourseView;

  private View tvJiaView;

  private View tvJianView;

  private View tvOkView;

  private View tvStartDateView;

  private View tvEndDateView;

  private View ivEditView;

  public BaomingActivity_ViewBinding(BaomingActivity target) {
    // The decor view is the root of the window, so the activity must have set its content view
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public BaomingActivity_ViewBinding(final BaomingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the type check in one call, and is used for views
    // that need no listener.
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    // Clickable views take two steps. findRequiredView's description names both the field and
    // onClick for the error message, then castView checks the type, which leaves the untyped View
    // available to keep for unbind().
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    // Every listener forwards p0, the view that was tapped, so onClick has to branch on its id to
    // tell the twelve sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_title and tv_right get no listener here, so taps on tv_right reach no handler bound by
    // this class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The type check is against RoundedImageView, so the layout must declare that class or a
    // subclass of it for the cast to pass.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvYeji = Utils.findRequiredViewAsType(source, R.id.tv_yeji, "field 'tvYeji'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onClick'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lv_add is a LinearLayout, so a tap inside it that no clickable child handles reaches onClick
    // with the layout as the view.
    view = Utils.findRequiredView(source, R.id.lv_add, "field 'lvAdd' and method 'onClick'");
    target.lvAdd = Utils.castView(view, R.id.lv_add, "field 'lvAdd'", LinearLayout.class);
    lvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course, "field 'tvCourse' and method 'onClick'");
    target.tvCourse = Utils.castView(view, R.id.tv_course, "field 'tvCourse'", TextView.class);
    tvCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rvList and rvList2 are bound as plain fields; no adapter or layout manager is set here.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // evContent is bound without any text watcher or listener.
    target.evContent = Utils.findRequiredViewAsType(source, R.id.ev_content, "field 'evContent'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // tv_jia and tv_jian both reach the same onClick, so their effect depends only on how the
    // activity branches on the view's id.
    view = Utils.findRequiredView(source, R.id.tv_jia, "field 'tvJia' and method 'onClick'");
    target.tvJia = Utils.castView(view, R.id.tv_jia, "field 'tvJia'", TextView.class);
    tvJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jian, "field 'tvJian' and method 'onClick'");
    target.tvJian = Utils.castView(view, R.id.tv_jian, "field 'tvJian'", TextView.class);
    tvJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two radio buttons and their group get no check-change listener here; any such handling
    // has to be attached by the activity.
    target.rb0 = Utils.findRequiredViewAsType(source, R.id.rb_0, "field 'rb0'", RadioButton.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rgT = Utils.findRequiredViewAsType(source, R.id.rg_t, "field 'rgT'", RadioGroup.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // tv_ok follows the same path as the other eleven clickable views and shares their debouncing
    // guard, so a tap on it just after another bound tap is ignored.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lvKecheng, lvZa, ivZa and rvList2 are bound only as fields; nothing here makes them
    // clickable.
    target.lvKecheng = Utils.findRequiredViewAsType(source, R.id.lv_kecheng, "field 'lvKecheng'", LinearLayout.class);
    target.lvZa = Utils.findRequiredViewAsType(source, R.id.lv_za, "field 'lvZa'", LinearLayout.class);
    target.ivZa = Utils.findRequiredViewAsType(source, R.id.iv_za, "field 'ivZa'", ImageView.class);
    target.rvList2 = Utils.findRequiredViewAsType(source, R.id.rv_list2, "field 'rvList2'", RecyclerView.class);
    // The start and end date texts are clickable, but their enclosing rows lvStartDate and
    // lvEndDate get no listener. Only taps on the text views themselves reach onClick.
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onClick'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    tvStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onClick'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    tvEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvStartDate = Utils.findRequiredViewAsType(source, R.id.lv_start_date, "field 'lvStartDate'", LinearLayout.class);
    target.lvEndDate = Utils.findRequiredViewAsType(source, R.id.lv_end_date, "field 'lvEndDate'", LinearLayout.class);
    target.ivDataLine = Utils.findRequiredViewAsType(source, R.id.iv_data_line, "field 'ivDataLine'", ImageView.class);
    // iv_edit is the last clickable view; after it, lvTime and tvTime are bound as plain fields.
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onClick'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvTime = Utils.findRequiredViewAsType(source, R.id.lv_time, "field 'lvTime'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    BaomingActivity target = this.target;
    // Reading target into a local before nulling this.target lets the method still clear the
    // activity's fields, while any later call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound, so the activity no longer holds views from
    // the released layout.
    target.ivBar = null;
    target.ivDelete = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvYeji = null;
    target.tvDate = null;
    target.tvType = null;
    target.tvSelect = null;
    target.tvAdd = null;
    target.lvAdd = null;
    target.tvCourse = null;
    target.rvList = null;
    target.evContent = null;
    target.tvCount = null;
    target.tvJia = null;
    target.tvJian = null;
    target.rb0 = null;
    target.rb1 = null;
    target.rgT = null;
    target.tvMoney = null;
    target.tvOk = null;
    target.lvKecheng = null;
    target.lvZa = null;
    target.ivZa = null;
    target.rvList2 = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.lvStartDate = null;
    target.lvEndDate = null;
    target.ivDataLine = null;
    target.ivEdit = null;
    target.lvTime = null;
    target.tvTime = null;

    // Each listener is removed and its reference dropped. The anonymous listeners capture the
    // activity, so a view that outlived it would otherwise keep it reachable.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    lvAddView.setOnClickListener(null);
    lvAddView = null;
    tvCourseView.setOnClickListener(null);
    tvCourseView = null;
    tvJiaView.setOnClickListener(null);
    tvJiaView = null;
    tvJianView.setOnClickListener(null);
    tvJianView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvStartDateView.setOnClickListener(null);
    tvStartDateView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
  }
}
