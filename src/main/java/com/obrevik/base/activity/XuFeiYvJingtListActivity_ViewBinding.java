/*
 * Binds XuFeiYvJingtListActivity's layout: a search box, a refreshable list, a DrawerLayout with a
 * LinearLayout drawer_select, a type radio group, two check boxes, and a bottom LinearLayout along
 * with tv_count and tv_main_ok. Eleven views send their clicks to onClick(View). tv_ok is the only
 * one that also calls a no-argument onClick() right after that. As in the other bindings,
 * construction stops at the first missing or mistyped id. unbind() nulls the fields and then
 * removes the listeners, and it may run only once.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrevik.base.R;

public class XuFeiYvJingtListActivity_ViewBinding implements Unbinder {
  private XuFeiYvJingtListActivity target;

  /**
   * One handle per clickable view, eleven in all, kept so unbind() can remove the listeners after
   * the target's fields are null.
   */
  private View ivLeftView;

  private View tvRightView;

  private View tvSearchView;

  private View tvSelectView;

  private View tvCourseView;

  private View tvResetView;

  private View tvOkView;

  private View tvTeacherView;

  private View tvClassView;

  private View tvSetView;

  private View tvMainOkView;

  public XuFeiYvJingtListActivity_ViewBinding(XuFeiYvJingtListActivity target) {
    // Uses the window's decor view as the root, so views inside the drawer are found as well as
    // those in the main content.
    this(target, target.getWindow().getDecorView());
  }

  public XuFeiYvJingtListActivity_ViewBinding(final XuFeiYvJingtListActivity target, View source) {
    this.target = target;

    View view;
    // iv_bar is only found and cast; it gets no listener.
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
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
    // etSearch gets no listener from this binding; only the click on tvSearch is routed to
    // onClick.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onClick'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rvList and refreshLayout are only looked up; no click handling is attached to them here.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // drawerlayout and drawerSelect are found by id only; this binding attaches nothing to them.
    target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
    target.drawerSelect = Utils.findRequiredViewAsType(source, R.id.drawer_select, "field 'drawerSelect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_course, "field 'tvCourse' and method 'onClick'");
    target.tvCourse = Utils.castView(view, R.id.tv_course, "field 'tvCourse'", TextView.class);
    tvCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onClick'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    // tv_ok runs two handlers in order within one debounced click: onClick(view) first, then
    // onClick() with no argument. Swapping the two changes which of them sees the state first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_teacher, "field 'tvTeacher' and method 'onClick'");
    target.tvTeacher = Utils.castView(view, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    tvTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'tvClass' and method 'onClick'");
    target.tvClass = Utils.castView(view, R.id.tv_class, "field 'tvClass'", TextView.class);
    tvClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvFollow and tvSchoolPeople are display views with no listener.
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvSchoolPeople = Utils.findRequiredViewAsType(source, R.id.tv_school_people, "field 'tvSchoolPeople'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_set, "field 'tvSet' and method 'onClick'");
    target.tvSet = Utils.castView(view, R.id.tv_set, "field 'tvSet'", TextView.class);
    tvSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rb1v1, rb1vn, rgType and the two check boxes get no listener from this binding; changes to
    // their state do not reach onClick through it.
    target.rb1v1 = Utils.findRequiredViewAsType(source, R.id.rb_1v1, "field 'rb1v1'", RadioButton.class);
    target.rb1vn = Utils.findRequiredViewAsType(source, R.id.rb_1vn, "field 'rb1vn'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.cbOutTime = Utils.findRequiredViewAsType(source, R.id.cb_out_time, "field 'cbOutTime'", CheckBox.class);
    target.cbStop = Utils.findRequiredViewAsType(source, R.id.cb_stop, "field 'cbStop'", CheckBox.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // tv_main_ok has its own handle and listener, separate from tv_ok in the drawer, so onClick
    // receives a different view id for each.
    view = Utils.findRequiredView(source, R.id.tv_main_ok, "field 'tvMainOk' and method 'onClick'");
    target.tvMainOk = Utils.castView(view, R.id.tv_main_ok, "field 'tvMainOk'", TextView.class);
    tvMainOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lvBottom is the last lookup; if it is missing, every other field has already been set when
    // the exception is thrown.
    target.lvBottom = Utils.findRequiredViewAsType(source, R.id.lv_bottom, "field 'lvBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    XuFeiYvJingtListActivity target = this.target;
    // A second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 27 bound fields are nulled before the listeners are touched, so the handles are the only
    // remaining way to reach the clickable views.
    target.ivBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.tvSelect = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.drawerlayout = null;
    target.drawerSelect = null;
    target.tvCourse = null;
    target.tvReset = null;
    target.tvOk = null;
    target.tvTeacher = null;
    target.tvClass = null;
    target.tvFollow = null;
    target.tvSchoolPeople = null;
    target.tvSet = null;
    target.rb1v1 = null;
    target.rb1vn = null;
    target.rgType = null;
    target.cbOutTime = null;
    target.cbStop = null;
    target.tvCount = null;
    target.tvMainOk = null;
    target.lvBottom = null;

    // The eleven listeners are removed through the kept handles, and then each handle is dropped.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    tvCourseView.setOnClickListener(null);
    tvCourseView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvTeacherView.setOnClickListener(null);
    tvTeacherView = null;
    tvClassView.setOnClickListener(null);
    tvClassView = null;
    tvSetView.setOnClickListener(null);
    tvSetView = null;
    tvMainOkView.setOnClickListener(null);
    tvMainOkView = null;
  }
}
