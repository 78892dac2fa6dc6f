/*
 * Attaches DataInfor2Fragment's annotated fields to views under the given source view and sends
 * taps on twelve of them to the fragment's single onClick. The views are tvStudentType and tvTime,
 * rbDay and rbWeek inside rgType, and tvHexin1. Eight metric blocks follow, each made of a '2'
 * text, a tip icon, a zhoutongbi text, a zhouhuanbi text and a '1' text. Last come tvChartType and
 * the line and bar AAChartViews. Only the clickable views are also kept in private fields, which
 * unbind uses to detach their listeners after nulling all 49 fragment fields.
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

public class DataInfor2Fragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a second call is detected.
   */
  private DataInfor2Fragment target;

  /**
   * This field and the eleven View fields below it exist only so that unbind can remove the click
   * listeners set in the constructor. Views that are only displayed get no such field.
   */
  private View tvStudentTypeView;

  private View tvTimeView;

  private View tvHexin1View;

  private View ivTipXiansuoView;

  private View ivTipYuyueView;

  private View ivTipWanchengshuView;

  private View ivTipWanchengluView;

  private View ivTipBaomingshuView;

  private View ivTipZhuanhualvView;

  private View ivTipBaokerenView;

  private View ivTipBaokejineView;

  private View tvChartTypeView;

  /**
   * This two-argument form is the only constructor, so the caller supplies the inflated root view.
   * Every lookup is required and throws, quoting the field description, when the id is absent or
   * the view has the wrong type.
   */
  public DataInfor2Fragment_ViewBinding(final DataInfor2Fragment target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found untyped, cast separately and remembered before its listener is
    // set. All twelve listeners call the same target.onClick and pass the tapped view, which is
    // the only thing the fragment can use to tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_student_type, "field 'tvStudentType' and method 'onClick'");
    target.tvStudentType = Utils.castView(view, R.id.tv_student_type, "field 'tvStudentType'", TextView.class);
    tvStudentTypeView = view;
    // Debounced: a tap arriving right after another is dropped before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTime is the second clickable view and follows exactly the same find, cast, remember and
    // listen sequence.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio buttons and their group are bound without any listener here, so any check handling
    // has to be attached by the fragment itself.
    target.rbDay = Utils.findRequiredViewAsType(source, R.id.rb_day, "field 'rbDay'", RadioButton.class);
    target.rbWeek = Utils.findRequiredViewAsType(source, R.id.rb_week, "field 'rbWeek'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    // tvHexin1 is the third clickable view, bound the same way as the two above it.
    view = Utils.findRequiredView(source, R.id.tv_hexin1, "field 'tvHexin1' and method 'onClick'");
    target.tvHexin1 = Utils.castView(view, R.id.tv_hexin1, "field 'tvHexin1'", TextView.class);
    tvHexin1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // First metric block, xiansuo: the '2' text, then the clickable tip icon, then the zhoutongbi,
    // zhouhuanbi and '1' texts. The remaining seven blocks repeat this order exactly, and only
    // each block's tip icon is clickable.
    target.tvXiansuo2 = Utils.findRequiredViewAsType(source, R.id.tv_xiansuo2, "field 'tvXiansuo2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tip_xiansuo, "field 'ivTipXiansuo' and method 'onClick'");
    target.ivTipXiansuo = Utils.castView(view, R.id.iv_tip_xiansuo, "field 'ivTipXiansuo'", ImageView.class);
    ivTipXiansuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvZhoutongbiXiansuo = Utils.findRequiredViewAsType(source, R.id.tv_zhoutongbi_xiansuo, "field 'tvZhoutongbiXiansuo'", TextView.class);
    target.tvZhouhuanbiXiansuo = Utils.findRequiredViewAsType(source, R.id.tv_zhouhuanbi_xiansuo, "field 'tvZhouhuanbiXiansuo'", TextView.class);
    target.tvXiansuo1 = Utils.findRequiredViewAsType(source, R.id.tv_xiansuo1, "field 'tvXiansuo1'", TextView.class);
    // yuyue block, in the same five-view order; its tip icon is the fifth clickable view.
    target.tvYuyue2 = Utils.findRequiredViewAsType(source, R.id.tv_yuyue2, "field 'tvYuyue2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tip_yuyue, "field 'ivTipYuyue' and method 'onClick'");
    target.ivTipYuyue = Utils.castView(view, R.id.iv_tip_yuyue, "field 'ivTipYuyue'", ImageView.class);
    ivTipYuyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvZhoutongbiYuyue = Utils.findRequiredViewAsType(source, R.id.tv_zhoutongbi_yuyue, "field 'tvZhoutongbiYuyue'", TextView.class);
    target.tvZhouhuanbiYuyue = Utils.findRequiredViewAsType(source, R.id.tv_zhouhuanbi_yuyue, "field 'tvZhouhuanbiYuyue'", TextView.class);
    target.tvYuyue1 = Utils.findRequiredViewAsType(source, R.id.tv_yuyue1, "field 'tvYuyue1'", TextView.class);
    // wanchengshu block; its tip icon adds another remembered view and another listener that
    // routes to onClick.
    target.tvWanchengshu2 = Utils.findRequiredViewAsType(source, R.id.tv_wanchengshu2, "field 'tvWanchengshu2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tip_wanchengshu, "field 'ivTipWanchengshu' and method 'onClick'");
    target.ivTipWanchengshu = Utils.castView(view, R.id.iv_tip_wanchengshu, "field 'ivTipWanchengshu'", ImageView.class);
    ivTipWanchengshuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvZhoutongbiWanchengshu = Utils.findRequiredViewAsType(source, R.id.tv_zhoutongbi_wanchengshu, "field 'tvZhoutongbiWanchengshu'", TextView.class);
    target.tvZhouhuanbiWanchengshu = Utils.findRequiredViewAsType(source, R.id.tv_zhouhuanbi_wanchengshu, "field 'tvZhouhuanbiWanchengshu'", TextView.class);
    target.tvWanchengshu1 = Utils.findRequiredViewAsType(source, R.id.tv_wanchengshu1, "field 'tvWanchengshu1'", TextView.class);
    // wanchenglu block, with the same layout of one clickable icon between display-only texts.
    target.tvWanchenglu2 = Utils.findRequiredViewAsType(source, R.id.tv_wanchenglu2, "field 'tvWanchenglu2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tip_wanchenglu, "field 'ivTipWanchenglu' and method 'onClick'");
    target.ivTipWanchenglu = Utils.castView(view, R.id.iv_tip_wanchenglu, "field 'ivTipWanchenglu'", ImageView.class);
    ivTipWanchengluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvZhoutongbiWanchenglu = Utils.findRequiredViewAsType(source, R.id.tv_zhoutongbi_wanchenglu, "field 'tvZhoutongbiWanchenglu'", TextView.class);
    target.tvZhouhuanbiWanchenglu = Utils.findRequiredViewAsType(source, R.id.tv_zhouhuanbi_wanchenglu, "field 'tvZhouhuanbiWanchenglu'", TextView.class);
    target.tvWanchenglu1 = Utils.findRequiredViewAsType(source, R.id.tv_wanchenglu1, "field 'tvWanchenglu1'", TextView.class);
    // baomingshu block; the surrounding texts are released in unbind only by nulling their fields,
    // since they carry no listener.
    target.tvBaomingshu2 = Utils.findRequiredViewAsType(source, R.id.tv_baomingshu2, "field 'tvBaomingshu2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tip_baomingshu, "field 'ivTipBaomingshu' and method 'onClick'");
    target.ivTipBaomingshu = Utils.castView(view, R.id.iv_tip_baomingshu, "field 'ivTipBaomingshu'", ImageView.class);
    ivTipBaomingshuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvZhoutongbiBaomingshu = Utils.findRequiredViewAsType(source, R.id.tv_zhoutongbi_baomingshu, "field 'tvZhoutongbiBaomingshu'", TextView.class);
    target.tvZhouhuanbiBaomingshu = Utils.findRequiredViewAsType(source, R.id.tv_zhouhuanbi_baomingshu, "field 'tvZhouhuanbiBaomingshu'", TextView.class);
    target.tvBaomingshu1 = Utils.findRequiredViewAsType(source, R.id.tv_baomingshu1, "field 'tvBaomingshu1'", TextView.class);
    // zhuanhualv block, in the same order.
    target.tvZhuanhualv2 = Utils.findRequiredViewAsType(source, R.id.tv_zhuanhualv2, "field 'tvZhuanhualv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tip_zhuanhualv, "field 'ivTipZhuanhualv' and method 'onClick'");
    target.ivTipZhuanhualv = Utils.castView(view, R.id.iv_tip_zhuanhualv, "field 'ivTipZhuanhualv'", ImageView.class);
    ivTipZhuanhualvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvZhoutongbiZhuanhualv = Utils.findRequiredViewAsType(source, R.id.tv_zhoutongbi_zhuanhualv, "field 'tvZhoutongbiZhuanhualv'", TextView.class);
    target.tvZhouhuanbiZhuanhualv = Utils.findRequiredViewAsType(source, R.id.tv_zhouhuanbi_zhuanhualv, "field 'tvZhouhuanbiZhuanhualv'", TextView.class);
    target.tvZhuanhualv1 = Utils.findRequiredViewAsType(source, R.id.tv_zhuanhualv1, "field 'tvZhuanhualv1'", TextView.class);
    // baokeren block, in the same order.
    target.tvBaokeren2 = Utils.findRequiredViewAsType(source, R.id.tv_baokeren2, "field 'tvBaokeren2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tip_baokeren, "field 'ivTipBaokeren' and method 'onClick'");
    target.ivTipBaokeren = Utils.castView(view, R.id.iv_tip_baokeren, "field 'ivTipBaokeren'", ImageView.class);
    ivTipBaokerenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvZhoutongbiBaokeren = Utils.findRequiredViewAsType(source, R.id.tv_zhoutongbi_baokeren, "field 'tvZhoutongbiBaokeren'", TextView.class);
    target.tvZhouhuanbiBaokeren = Utils.findRequiredViewAsType(source, R.id.tv_zhouhuanbi_baokeren, "field 'tvZhouhuanbiBaokeren'", TextView.class);
    target.tvBaokeren1 = Utils.findRequiredViewAsType(source, R.id.tv_baokeren1, "field 'tvBaokeren1'", TextView.class);
    // baokejine block, the last of the eight; its tip icon is the eleventh clickable view.
    target.tvBaokejine2 = Utils.findRequiredViewAsType(source, R.id.tv_baokejine2, "field 'tvBaokejine2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tip_baokejine, "field 'ivTipBaokejine' and method 'onClick'");
    target.ivTipBaokejine = Utils.castView(view, R.id.iv_tip_baokejine, "field 'ivTipBaokejine'", ImageView.class);
    ivTipBaokejineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvZhoutongbiBaokejine = Utils.findRequiredViewAsType(source, R.id.tv_zhoutongbi_baokejine, "field 'tvZhoutongbiBaokejine'", TextView.class);
    target.tvZhouhuanbiBaokejine = Utils.findRequiredViewAsType(source, R.id.tv_zhouhuanbi_baokejine, "field 'tvZhouhuanbiBaokejine'", TextView.class);
    target.tvBaokejine1 = Utils.findRequiredViewAsType(source, R.id.tv_baokejine1, "field 'tvBaokejine1'", TextView.class);
    // tvChartType is the twelfth and last clickable view.
    view = Utils.findRequiredView(source, R.id.tv_chart_type, "field 'tvChartType' and method 'onClick'");
    target.tvChartType = Utils.castView(view, R.id.tv_chart_type, "field 'tvChartType'", TextView.class);
    tvChartTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both charts are AAChartView instances from the AAChartCoreLib package and are bound without
    // listeners.
    target.chartLine = Utils.findRequiredViewAsType(source, R.id.chart_line, "field 'chartLine'", AAChartView.class);
    target.chartBar = Utils.findRequiredViewAsType(source, R.id.chart_bar, "field 'chartBar'", AAChartView.class);
  }

  @Override
  public void unbind() {
    DataInfor2Fragment target = this.target;
    // A repeated unbind fails here, because the first call set target to null. The local copy lets
    // the rest of the method still reach the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 49 view fields are nulled, so the fragment no longer references any of the bound views.
    target.tvStudentType = null;
    target.tvTime = null;
    target.rbDay = null;
    target.rbWeek = null;
    target.rgType = null;
    target.tvHexin1 = null;
    target.tvXiansuo2 = null;
    target.ivTipXiansuo = null;
    target.tvZhoutongbiXiansuo = null;
    target.tvZhouhuanbiXiansuo = null;
    target.tvXiansuo1 = null;
    target.tvYuyue2 = null;
    target.ivTipYuyue = null;
    target.tvZhoutongbiYuyue = null;
    target.tvZhouhuanbiYuyue = null;
    target.tvYuyue1 = null;
    target.tvWanchengshu2 = null;
    target.ivTipWanchengshu = null;
    target.tvZhoutongbiWanchengshu = null;
    target.tvZhouhuanbiWanchengshu = null;
    target.tvWanchengshu1 = null;
    target.tvWanchenglu2 = null;
    target.ivTipWanchenglu = null;
    target.tvZhoutongbiWanchenglu = null;
    target.tvZhouhuanbiWanchenglu = null;
    target.tvWanchenglu1 = null;
    target.tvBaomingshu2 = null;
    target.ivTipBaomingshu = null;
    target.tvZhoutongbiBaomingshu = null;
    target.tvZhouhuanbiBaomingshu = null;
    target.tvBaomingshu1 = null;
    target.tvZhuanhualv2 = null;
    target.ivTipZhuanhualv = null;
    target.tvZhoutongbiZhuanhualv = null;
    target.tvZhouhuanbiZhuanhualv = null;
    target.tvZhuanhualv1 = null;
    target.tvBaokeren2 = null;
    target.ivTipBaokeren = null;
    target.tvZhoutongbiBaokeren = null;
    target.tvZhouhuanbiBaokeren = null;
    target.tvBaokeren1 = null;
    target.tvBaokejine2 = null;
    target.ivTipBaokejine = null;
    target.tvZhoutongbiBaokejine = null;
    target.tvZhouhuanbiBaokejine = null;
    target.tvBaokejine1 = null;
    target.tvChartType = null;
    target.chartLine = null;
    target.chartBar = null;

    // Listeners are then removed from the twelve remembered views in the constructor's order. This
    // releases the anonymous listeners, each of which holds a reference to the fragment.
    tvStudentTypeView.setOnClickListener(null);
    tvStudentTypeView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvHexin1View.setOnClickListener(null);
    tvHexin1View = null;
    ivTipXiansuoView.setOnClickListener(null);
    ivTipXiansuoView = null;
    ivTipYuyueView.setOnClickListener(null);
    ivTipYuyueView = null;
    ivTipWanchengshuView.setOnClickListener(null);
    ivTipWanchengshuView = null;
    ivTipWanchengluView.setOnClickListener(null);
    ivTipWanchengluView = null;
    ivTipBaomingshuView.setOnClickListener(null);
    ivTipBaomingshuView = null;
    ivTipZhuanhualvView.setOnClickListener(null);
    ivTipZhuanhualvView = null;
    ivTipBaokerenView.setOnClickListener(null);
    ivTipBaokerenView = null;
    ivTipBaokejineView.setOnClickListener(null);
    ivTipBaokejineView = null;
    tvChartTypeView.setOnClickListener(null);
    tvChartTypeView = null;
  }
}
