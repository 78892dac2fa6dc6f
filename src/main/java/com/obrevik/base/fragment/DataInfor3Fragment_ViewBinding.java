/*
 * Binds a fragment's view fields to views in a layout using Butter Knife. The constructor finds
 * each view by id under the given source view, stores it in the fragment's fields, and gives four
 * text views debounced click listeners that all forward to the fragment's onClick. unbind reverses
 * this by nulling every field and removing those listeners. The constructor must run before
 * unbind, and unbind may succeed only once per binding.
 */
package com.obrevik.base.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.AAChartCoreLib.AAChartCreator.AAChartView;
import com.obrevik.base.R;

/**
 * A non-null target marks a live binding; unbind clears it, so a second unbind call fails.
 */
public class DataInfor3Fragment_ViewBinding implements Unbinder {
  private DataInfor3Fragment target;

  /**
   * These four views are kept here only so unbind can later remove the click listeners that the
   * constructor attached to them.
   */
  private View viewTime;
  private View viewHexin1;
  private View viewStudentType;
  private View viewChartType;

  public DataInfor3Fragment_ViewBinding(final DataInfor3Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source hierarchy, and the description
    // string names the field in that error; castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewTime = view;
    // Butter Knife's debouncing listener drops a rapid repeat click until the previous click has
    // been handled, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four listeners call the same onClick, so the fragment has to tell the views apart
        // through the clicked view, for example by its id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hexin1, "field 'tvHexin1' and method 'onClick'");
    target.tvHexin1 = Utils.castView(view, R.id.tv_hexin1, "field 'tvHexin1'", TextView.class);
    viewHexin1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_student_type, "field 'tvStudentType' and method 'onClick'");
    target.tvStudentType = Utils.castView(view, R.id.tv_student_type, "field 'tvStudentType'", TextView.class);
    viewStudentType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chart_type, "field 'tvChartType' and method 'onClick'");
    target.tvChartType = Utils.castView(view, R.id.tv_chart_type, "field 'tvChartType'", TextView.class);
    viewChartType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The remaining views get fields but no listeners; findRequiredViewAsType finds and casts in
    // one step and throws if the id is missing or the view is of another type.
    target.rbDay = Utils.findRequiredViewAsType(source, R.id.rb_day, "field 'rbDay'", RadioButton.class);
    target.rbWeek = Utils.findRequiredViewAsType(source, R.id.rb_week, "field 'rbWeek'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    // Both chart ids must be declared in the layout as AAChartView, or the cast here fails at bind
    // time.
    target.chartLine = Utils.findRequiredViewAsType(source, R.id.chart_line, "field 'chartLine'", AAChartView.class);
    target.chartBar = Utils.findRequiredViewAsType(source, R.id.chart_bar, "field 'chartBar'", AAChartView.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.tvZaidu = Utils.findRequiredViewAsType(source, R.id.tv_zaidu, "field 'tvZaidu'", TextView.class);
    target.tvZhoutongbiZaidu = Utils.findRequiredViewAsType(source, R.id.tv_zhoutongbi_zaidu, "field 'tvZhoutongbiZaidu'", TextView.class);
    target.tvZhouhuanbiZaidu = Utils.findRequiredViewAsType(source, R.id.tv_zhouhuanbi_zaidu, "field 'tvZhouhuanbiZaidu'", TextView.class);
    target.tvChuqin = Utils.findRequiredViewAsType(source, R.id.tv_chuqin, "field 'tvChuqin'", TextView.class);
    target.tvZhoutongbiChuqin = Utils.findRequiredViewAsType(source, R.id.tv_zhoutongbi_chuqin, "field 'tvZhoutongbiChuqin'", TextView.class);
    target.tvZhouhuanbiChuqin = Utils.findRequiredViewAsType(source, R.id.tv_zhouhuanbi_chuqin, "field 'tvZhouhuanbiChuqin'", TextView.class);
    target.tvShouke = Utils.findRequiredViewAsType(source, R.id.tv_shouke, "field 'tvShouke'", TextView.class);
    target.tvZhoutongbiShouke = Utils.findRequiredViewAsType(source, R.id.tv_zhoutongbi_shouke, "field 'tvZhoutongbiShouke'", TextView.class);
    target.tvZhouhuanbiShouke = Utils.findRequiredViewAsType(source, R.id.tv_zhouhuanbi_shouke, "field 'tvZhouhuanbiShouke'", TextView.class);
    target.tvXiaoke = Utils.findRequiredViewAsType(source, R.id.tv_xiaoke, "field 'tvXiaoke'", TextView.class);
    target.tvZhoutongbiXiaoke = Utils.findRequiredViewAsType(source, R.id.tv_zhoutongbi_xiaoke, "field 'tvZhoutongbiXiaoke'", TextView.class);
    target.tvZhouhuanbiXiaoke = Utils.findRequiredViewAsType(source, R.id.tv_zhouhuanbi_xiaoke, "field 'tvZhouhuanbiXiaoke'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken so the fields can still be cleared after this.target has been set to
    // null.
    DataInfor3Fragment target = this.target;
    // Guards against a double unbind, which would otherwise hit the already-nulled listener views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to views of this layout once the binding
    // ends.
    target.tvTime = null;
    target.tvHexin1 = null;
    target.tvStudentType = null;
    target.tvChartType = null;
    target.rbDay = null;
    target.rbWeek = null;
    target.rgType = null;
    target.chartLine = null;
    target.chartBar = null;
    target.ivLine = null;
    target.tvZaidu = null;
    target.tvZhoutongbiZaidu = null;
    target.tvZhouhuanbiZaidu = null;
    target.tvChuqin = null;
    target.tvZhoutongbiChuqin = null;
    target.tvZhouhuanbiChuqin = null;
    target.tvShouke = null;
    target.tvZhoutongbiShouke = null;
    target.tvZhouhuanbiShouke = null;
    target.tvXiaoke = null;
    target.tvZhoutongbiXiaoke = null;
    target.tvZhouhuanbiXiaoke = null;

    // The anonymous listeners capture the target, so they are detached before the stored views are
    // dropped.
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewHexin1.setOnClickListener(null);
    viewHexin1 = null;
    viewStudentType.setOnClickListener(null);
    viewStudentType = null;
    viewChartType.setOnClickListener(null);
    viewChartType = null;
  }
}
