/*
 * Attaches views from a fragment's layout to fields of DataInfor4Fragment and sends clicks on five
 * of those views to its onClick; unbind later undoes both. The constructor looks up each id under
 * the given root view. It fills the target's fields, and for the clickable ones it also stores the
 * view in one of this class's own fields and sets a debouncing listener. unbind first nulls the
 * target's fields and then removes the listeners through those stored views. A binding can be
 * cleared only once; a second unbind throws.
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

public class DataInfor4Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled. unbind sets this to null, which is also how a repeated
   * unbind is detected.
   */
  private DataInfor4Fragment target;

  /**
   * Holds the tv_time view so unbind can still remove its listener after target.tvTime has been
   * set to null.
   */
  private View view7f0903b4;

  /**
   * Holds the tv_hexin1 view for the same listener removal in unbind.
   */
  private View view7f09030c;

  /**
   * Holds the tv_student_type view for the same listener removal in unbind.
   */
  private View view7f0903a8;

  /**
   * Holds the tv_chart_type view for the same listener removal in unbind.
   */
  private View view7f0902e0;

  /**
   * Holds the iv_bar view. The target has no field for it, so this is the only reference unbind
   * can use to remove its listener.
   */
  private View ivBarView;

  /**
   * source is the root view that every id is searched under. Any missing required id throws, and
   * the description string names the field or method in the error.
   */
  public DataInfor4Fragment_ViewBinding(final DataInfor4Fragment target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps here because the same view must both go into a typed
    // field and get a listener. castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view7f0903b4 = view;
    // The listener passes the clicked view to target.onClick, so the fragment tells the five
    // clickable views apart by id. Rapid repeated clicks are dropped by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hexin1, "field 'tvHexin1' and method 'onClick'");
    target.tvHexin1 = Utils.castView(view, R.id.tv_hexin1, "field 'tvHexin1'", TextView.class);
    view7f09030c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_student_type, "field 'tvStudentType' and method 'onClick'");
    target.tvStudentType = Utils.castView(view, R.id.tv_student_type, "field 'tvStudentType'", TextView.class);
    view7f0903a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chart_type, "field 'tvChartType' and method 'onClick'");
    target.tvChartType = Utils.castView(view, R.id.tv_chart_type, "field 'tvChartType'", TextView.class);
    view7f0902e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_bar is bound for its click only. Its description mentions just the method, and no target
    // field receives it.
    view = Utils.findRequiredView(source, R.id.iv_bar, "method 'onClick'");
    ivBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views only fill fields. findRequiredViewAsType does the lookup and the type
    // check in one call, and none of these views get a listener.
    target.rbDay = Utils.findRequiredViewAsType(source, R.id.rb_day, "field 'rbDay'", RadioButton.class);
    target.rbWeek = Utils.findRequiredViewAsType(source, R.id.rb_week, "field 'rbWeek'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.chartLine = Utils.findRequiredViewAsType(source, R.id.chart_line, "field 'chartLine'", AAChartView.class);
    target.chartBar = Utils.findRequiredViewAsType(source, R.id.chart_bar, "field 'chartBar'", AAChartView.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.tvYingshou = Utils.findRequiredViewAsType(source, R.id.tv_yingshou, "field 'tvYingshou'", TextView.class);
    target.tvZhoutongbiYingshou = Utils.findRequiredViewAsType(source, R.id.tv_zhoutongbi_yingshou, "field 'tvZhoutongbiYingshou'", TextView.class);
    target.tvZhouhuanbiYingshou = Utils.findRequiredViewAsType(source, R.id.tv_zhouhuanbi_yingshou, "field 'tvZhouhuanbiYingshou'", TextView.class);
    target.tvShishou = Utils.findRequiredViewAsType(source, R.id.tv_shishou, "field 'tvShishou'", TextView.class);
    target.tvZhoutongbiShishou = Utils.findRequiredViewAsType(source, R.id.tv_zhoutongbi_shishou, "field 'tvZhoutongbiShishou'", TextView.class);
    target.tvZhouhuanbiShishou = Utils.findRequiredViewAsType(source, R.id.tv_zhouhuanbi_shishou, "field 'tvZhouhuanbiShishou'", TextView.class);
    target.tvTuikuan = Utils.findRequiredViewAsType(source, R.id.tv_tuikuan, "field 'tvTuikuan'", TextView.class);
    target.tvZhoutongbiTuikuan = Utils.findRequiredViewAsType(source, R.id.tv_zhoutongbi_tuikuan, "field 'tvZhoutongbiTuikuan'", TextView.class);
    target.tvZhouhuanbiTuikuan = Utils.findRequiredViewAsType(source, R.id.tv_zhouhuanbi_tuikuan, "field 'tvZhouhuanbiTuikuan'", TextView.class);
    target.tvZongshouru = Utils.findRequiredViewAsType(source, R.id.tv_zongshouru, "field 'tvZongshouru'", TextView.class);
    target.tvZhoutongbiZongshouru = Utils.findRequiredViewAsType(source, R.id.tv_zhoutongbi_zongshouru, "field 'tvZhoutongbiZongshouru'", TextView.class);
    target.tvZhouhuanbiZongshouru = Utils.findRequiredViewAsType(source, R.id.tv_zhouhuanbi_zongshouru, "field 'tvZhouhuanbiZongshouru'", TextView.class);
    target.tvZongzhichu = Utils.findRequiredViewAsType(source, R.id.tv_zongzhichu, "field 'tvZongzhichu'", TextView.class);
    target.tvZhoutongbiZongzhichu = Utils.findRequiredViewAsType(source, R.id.tv_zhoutongbi_zongzhichu, "field 'tvZhoutongbiZongzhichu'", TextView.class);
    target.tvZhouhuanbiZongzhichu = Utils.findRequiredViewAsType(source, R.id.tv_zhouhuanbi_zongzhichu, "field 'tvZhouhuanbiZongzhichu'", TextView.class);
    target.tvJieyu = Utils.findRequiredViewAsType(source, R.id.tv_jieyu, "field 'tvJieyu'", TextView.class);
    target.tvZhoutongbiJieyu = Utils.findRequiredViewAsType(source, R.id.tv_zhoutongbi_jieyu, "field 'tvZhoutongbiJieyu'", TextView.class);
    target.tvZhouhuanbiJieyu = Utils.findRequiredViewAsType(source, R.id.tv_zhouhuanbi_jieyu, "field 'tvZhouhuanbiJieyu'", TextView.class);
  }

  /**
   * Both parts of the binding are released so the fragment stops referencing views and the views
   * stop calling back into the fragment.
   */
  @Override
  public void unbind() {
    DataInfor4Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second call reaches the throw above instead of
    // nulling fields again.
    this.target = null;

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
    target.tvYingshou = null;
    target.tvZhoutongbiYingshou = null;
    target.tvZhouhuanbiYingshou = null;
    target.tvShishou = null;
    target.tvZhoutongbiShishou = null;
    target.tvZhouhuanbiShishou = null;
    target.tvTuikuan = null;
    target.tvZhoutongbiTuikuan = null;
    target.tvZhouhuanbiTuikuan = null;
    target.tvZongshouru = null;
    target.tvZhoutongbiZongshouru = null;
    target.tvZhouhuanbiZongshouru = null;
    target.tvZongzhichu = null;
    target.tvZhoutongbiZongzhichu = null;
    target.tvZhouhuanbiZongzhichu = null;
    target.tvJieyu = null;
    target.tvZhoutongbiJieyu = null;
    target.tvZhouhuanbiJieyu = null;

    // Listeners are removed through the held views because the target's fields are already null by
    // this point, and iv_bar never had a target field.
    view7f0903b4.setOnClickListener(null);
    view7f0903b4 = null;
    view7f09030c.setOnClickListener(null);
    view7f09030c = null;
    view7f0903a8.setOnClickListener(null);
    view7f0903a8 = null;
    view7f0902e0.setOnClickListener(null);
    view7f0902e0 = null;
    ivBarView.setOnClickListener(null);
    ivBarView = null;
  }
}
