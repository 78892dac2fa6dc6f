/*
 * Binds 34 views of a HomeFragment layout into the fragment's fields and routes clicks on 22 of
 * them, all to the fragment's single onClick method. The constructor walks the ids under the given
 * root in a fixed order and casts each one to its declared class (LinearLayout, TextView,
 * ImageView, Banner or RecyclerView) before writing it into the fragment. For a clickable view it
 * also keeps the view in its own field and attaches a debouncing listener. unbind reverses both
 * steps once: it nulls every fragment field, removes each listener and drops the kept views.
 */
package com.obrevik.base.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.obrevik.base.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value means unbinding has already happened.
   */
  private HomeFragment target;

  /**
   * Each of the 22 fields from here down stores one clickable view, only so that unbind can clear
   * its listener; views without a listener have no field here.
   */
  private View lvMsgView;

  private View lvQingjiaView;

  private View lvXufeiView;

  private View lvSaleView;

  private View tvQingjiaView;

  private View tvZhiboView;

  private View tvSignView;

  private View tvBanjiView;

  private View tvXueyuanView;

  private View tvLaoshiView;

  private View tvKebiaoView;

  private View tvOrderView;

  private View ivNoticeView;

  private View ivTopView;

  private View tvBuyView;

  private View tvLaoshixiaokeView;

  private View tvShitingView;

  private View tvBaomingView;

  private View tvXueshengxiaokeView;

  private View tvQingjiajiluView;

  private View tvKechengView;

  private View lvNewsView;

  /**
   * source is the root to search. Every id below must exist under it with a matching class, or
   * ButterKnife throws, and the fragment is left partly bound, with only the fields assigned
   * before the failure filled in.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // view is reused for each clickable id: it is found once, cast into the fragment field, saved
    // in this binding and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.lv_msg, "field 'lvMsg' and method 'onClick'");
    target.lvMsg = Utils.castView(view, R.id.lv_msg, "field 'lvMsg'", LinearLayout.class);
    lvMsgView = view;
    // The listener captures the constructor parameter target rather than this.target, so it keeps
    // calling the fragment even after this.target is nulled; only unbind removing the listener
    // ends that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lvQingjia, lvXufei and lvSale follow the same pattern as lvMsg, and each is bound as a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.lv_qingjia, "field 'lvQingjia' and method 'onClick'");
    target.lvQingjia = Utils.castView(view, R.id.lv_qingjia, "field 'lvQingjia'", LinearLayout.class);
    lvQingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_xufei, "field 'lvXufei' and method 'onClick'");
    target.lvXufei = Utils.castView(view, R.id.lv_xufei, "field 'lvXufei'", LinearLayout.class);
    lvXufeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_sale, "field 'lvSale' and method 'onClick'");
    target.lvSale = Utils.castView(view, R.id.lv_sale, "field 'lvSale'", LinearLayout.class);
    lvSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvQingjia is a separate TextView with its own listener, apart from the lvQingjia layout
    // above; both reach the same onClick, which has to tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_qingjia, "field 'tvQingjia' and method 'onClick'");
    target.tvQingjia = Utils.castView(view, R.id.tv_qingjia, "field 'tvQingjia'", TextView.class);
    tvQingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Seven plain views start here. Each is found and cast in one call and then assigned, and none
    // gets a listener, so unbind only nulls them.
    target.tvXufei = Utils.findRequiredViewAsType(source, R.id.tv_xufei, "field 'tvXufei'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvMsg1 = Utils.findRequiredViewAsType(source, R.id.tv_msg1, "field 'tvMsg1'", TextView.class);
    target.tvMsg2 = Utils.findRequiredViewAsType(source, R.id.tv_msg2, "field 'tvMsg2'", TextView.class);
    target.ivRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_red_point, "field 'ivRedPoint'", ImageView.class);
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    target.tvLoc = Utils.findRequiredViewAsType(source, R.id.tv_loc, "field 'tvLoc'", TextView.class);
    // From tvZhibo through ivNotice, eight more clickable views are bound in the same way as the
    // first five.
    view = Utils.findRequiredView(source, R.id.tv_zhibo, "field 'tvZhibo' and method 'onClick'");
    target.tvZhibo = Utils.castView(view, R.id.tv_zhibo, "field 'tvZhibo'", TextView.class);
    tvZhiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onClick'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_banji, "field 'tvBanji' and method 'onClick'");
    target.tvBanji = Utils.castView(view, R.id.tv_banji, "field 'tvBanji'", TextView.class);
    tvBanjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xueyuan, "field 'tvXueyuan' and method 'onClick'");
    target.tvXueyuan = Utils.castView(view, R.id.tv_xueyuan, "field 'tvXueyuan'", TextView.class);
    tvXueyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_laoshi, "field 'tvLaoshi' and method 'onClick'");
    target.tvLaoshi = Utils.castView(view, R.id.tv_laoshi, "field 'tvLaoshi'", TextView.class);
    tvLaoshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kebiao, "field 'tvKebiao' and method 'onClick'");
    target.tvKebiao = Utils.castView(view, R.id.tv_kebiao, "field 'tvKebiao'", TextView.class);
    tvKebiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onClick'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView checks that the found view really is an ImageView before it is stored as ivNotice.
    view = Utils.findRequiredView(source, R.id.iv_notice, "field 'ivNotice' and method 'onClick'");
    target.ivNotice = Utils.castView(view, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    ivNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two Banner views and the RecyclerView are only located and typed here; this class sets
    // no adapter or data on them.
    target.mBanner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'mBanner1'", Banner.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // ivTop is looked up between the two banners. If an id is missing, the lookup order decides
    // which failure is reported and how many fields were already filled.
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onClick'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bannerNews = Utils.findRequiredViewAsType(source, R.id.banner_news, "field 'bannerNews'", Banner.class);
    // tvBuy through tvKecheng are seven more clickable TextViews, bound one after another with the
    // shared pattern.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_laoshixiaoke, "field 'tvLaoshixiaoke' and method 'onClick'");
    target.tvLaoshixiaoke = Utils.castView(view, R.id.tv_laoshixiaoke, "field 'tvLaoshixiaoke'", TextView.class);
    tvLaoshixiaokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shiting, "field 'tvShiting' and method 'onClick'");
    target.tvShiting = Utils.castView(view, R.id.tv_shiting, "field 'tvShiting'", TextView.class);
    tvShitingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baoming, "field 'tvBaoming' and method 'onClick'");
    target.tvBaoming = Utils.castView(view, R.id.tv_baoming, "field 'tvBaoming'", TextView.class);
    tvBaomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xueshengxiaoke, "field 'tvXueshengxiaoke' and method 'onClick'");
    target.tvXueshengxiaoke = Utils.castView(view, R.id.tv_xueshengxiaoke, "field 'tvXueshengxiaoke'", TextView.class);
    tvXueshengxiaokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qingjiajilu, "field 'tvQingjiajilu' and method 'onClick'");
    target.tvQingjiajilu = Utils.castView(view, R.id.tv_qingjiajilu, "field 'tvQingjiajilu'", TextView.class);
    tvQingjiajiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kecheng, "field 'tvKecheng' and method 'onClick'");
    target.tvKecheng = Utils.castView(view, R.id.tv_kecheng, "field 'tvKecheng'", TextView.class);
    tvKechengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvNotice is display only, while lvNews just below is the last clickable view to get a
    // listener.
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_news, "field 'lvNews' and method 'onClick'");
    target.lvNews = Utils.castView(view, R.id.lv_news, "field 'lvNews'", LinearLayout.class);
    lvNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvSelect is looked up but given no listener, so taps on it never reach onClick through this
    // binding.
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
  }

  /**
   * Calling unbind a second time throws IllegalStateException. After it returns, the fragment's
   * view fields are all null, so dereferencing them throws NullPointerException.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared before any other work, so the guard above sees null on every later
    // call.
    this.target = null;

    // All 34 fragment fields set in the constructor are reset, plain and clickable alike, so no
    // view of the old layout stays reachable through the fragment.
    target.lvMsg = null;
    target.lvQingjia = null;
    target.lvXufei = null;
    target.lvSale = null;
    target.tvQingjia = null;
    target.tvXufei = null;
    target.tvSale = null;
    target.tvMsg1 = null;
    target.tvMsg2 = null;
    target.ivRedPoint = null;
    target.ivBar = null;
    target.tvLoc = null;
    target.tvZhibo = null;
    target.tvSign = null;
    target.tvBanji = null;
    target.tvXueyuan = null;
    target.tvLaoshi = null;
    target.tvKebiao = null;
    target.tvOrder = null;
    target.ivNotice = null;
    target.mBanner1 = null;
    target.rvList = null;
    target.ivTop = null;
    target.bannerNews = null;
    target.tvBuy = null;
    target.tvLaoshixiaoke = null;
    target.tvShiting = null;
    target.tvBaoming = null;
    target.tvXueshengxiaoke = null;
    target.tvQingjiajilu = null;
    target.tvKecheng = null;
    target.tvNotice = null;
    target.lvNews = null;
    target.tvSelect = null;

    // Only the 22 kept views need their listeners removed. For each one the listener is cleared
    // first and the kept reference is dropped after, so this binding holds no view once unbind
    // returns.
    lvMsgView.setOnClickListener(null);
    lvMsgView = null;
    lvQingjiaView.setOnClickListener(null);
    lvQingjiaView = null;
    lvXufeiView.setOnClickListener(null);
    lvXufeiView = null;
    lvSaleView.setOnClickListener(null);
    lvSaleView = null;
    tvQingjiaView.setOnClickListener(null);
    tvQingjiaView = null;
    tvZhiboView.setOnClickListener(null);
    tvZhiboView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    tvBanjiView.setOnClickListener(null);
    tvBanjiView = null;
    tvXueyuanView.setOnClickListener(null);
    tvXueyuanView = null;
    tvLaoshiView.setOnClickListener(null);
    tvLaoshiView = null;
    tvKebiaoView.setOnClickListener(null);
    tvKebiaoView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    ivNoticeView.setOnClickListener(null);
    ivNoticeView = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    tvLaoshixiaokeView.setOnClickListener(null);
    tvLaoshixiaokeView = null;
    tvShitingView.setOnClickListener(null);
    tvShitingView = null;
    tvBaomingView.setOnClickListener(null);
    tvBaomingView = null;
    tvXueshengxiaokeView.setOnClickListener(null);
    tvXueshengxiaokeView = null;
    tvQingjiajiluView.setOnClickListener(null);
    tvQingjiajiluView = null;
    tvKechengView.setOnClickListener(null);
    tvKechengView = null;
    lvNewsView.setOnClickListener(null);
    lvNewsView = null;
  }
}
