/*
 * Shows eight statistics and a trend chart for a period the user picks, loaded from a server. init
 * sets the current week as the default period. Each onResume, and each pick in the time popup,
 * calls getInfor, which posts the logged-in user's token and the period code held in the type
 * field. On success the callback fills each metric's value and its two comparison texts, then
 * turns the response's line points into label and value arrays that build both a line model and a
 * column model. The chart-type popup only switches which of the two chart views is visible, so
 * both charts always show the same fetched data.
 */
package com.obrevik.base.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obrevik.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.obrevik.AAChartCoreLib.AAChartCreator.AAChartView;
import com.obrevik.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.BaseFragment;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.DataStudent;
import com.obrevik.base.model.User;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.utils.TimeCycleUtil;
import com.obrevik.base.utils.YearWeeksUtil;
import com.obrevik.base.view.PopDataChartType;
import com.obrevik.base.view.PopDataTime;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;

public class DataInfor2Fragment extends BaseFragment {
	/**
	 * Each metric has six bound views: a "1" text, a "2" value text, a tip icon, and a 同比 and a 环比
	 * text. getInfor writes only the "2" and the two comparison texts.
	 */
	@BindView (R.id.tv_student_type) TextView tvStudentType;
	@BindView (R.id.tv_time) TextView tvTime;
	@BindView (R.id.rb_day) RadioButton rbDay;
	@BindView (R.id.rb_week) RadioButton rbWeek;
	@BindView (R.id.rg_type) RadioGroup rgType;
	@BindView (R.id.tv_hexin1) TextView tvHexin1;
	@BindView (R.id.tv_xiansuo2) TextView tvXiansuo2;
	@BindView (R.id.iv_tip_xiansuo) ImageView ivTipXiansuo;
	@BindView (R.id.tv_zhoutongbi_xiansuo) TextView tvZhoutongbiXiansuo;
	@BindView (R.id.tv_zhouhuanbi_xiansuo) TextView tvZhouhuanbiXiansuo;
	@BindView (R.id.tv_xiansuo1) TextView tvXiansuo1;
	@BindView (R.id.tv_yuyue2) TextView tvYuyue2;
	@BindView (R.id.iv_tip_yuyue) ImageView ivTipYuyue;
	@BindView (R.id.tv_zhoutongbi_yuyue) TextView tvZhoutongbiYuyue;
	@BindView (R.id.tv_zhouhuanbi_yuyue) TextView tvZhouhuanbiYuyue;
	@BindView (R.id.tv_yuyue1) TextView tvYuyue1;
	@BindView (R.id.tv_wanchengshu2) TextView tvWanchengshu2;
	@BindView (R.id.iv_tip_wanchengshu) ImageView ivTipWanchengshu;
	@BindView (R.id.tv_zhoutongbi_wanchengshu) TextView tvZhoutongbiWanchengshu;
	@BindView (R.id.tv_zhouhuanbi_wanchengshu) TextView tvZhouhuanbiWanchengshu;
	@BindView (R.id.tv_wanchengshu1) TextView tvWanchengshu1;
	@BindView (R.id.tv_wanchenglu2) TextView tvWanchenglu2;
	@BindView (R.id.iv_tip_wanchenglu) ImageView ivTipWanchenglu;
	@BindView (R.id.tv_zhoutongbi_wanchenglu) TextView tvZhoutongbiWanchenglu;
	@BindView (R.id.tv_zhouhuanbi_wanchenglu) TextView tvZhouhuanbiWanchenglu;
	@BindView (R.id.tv_wanchenglu1) TextView tvWanchenglu1;
	@BindView (R.id.tv_baomingshu2) TextView tvBaomingshu2;
	@BindView (R.id.iv_tip_baomingshu) ImageView ivTipBaomingshu;
	@BindView (R.id.tv_zhoutongbi_baomingshu) TextView tvZhoutongbiBaomingshu;
	@BindView (R.id.tv_zhouhuanbi_baomingshu) TextView tvZhouhuanbiBaomingshu;
	@BindView (R.id.tv_baomingshu1) TextView tvBaomingshu1;
	@BindView (R.id.tv_zhuanhualv2) TextView tvZhuanhualv2;
	@BindView (R.id.iv_tip_zhuanhualv) ImageView ivTipZhuanhualv;
	@BindView (R.id.tv_zhoutongbi_zhuanhualv) TextView tvZhoutongbiZhuanhualv;
	@BindView (R.id.tv_zhouhuanbi_zhuanhualv) TextView tvZhouhuanbiZhuanhualv;
	@BindView (R.id.tv_zhuanhualv1) TextView tvZhuanhualv1;
	@BindView (R.id.tv_baokeren2) TextView tvBaokeren2;
	@BindView (R.id.iv_tip_baokeren) ImageView ivTipBaokeren;
	@BindView (R.id.tv_zhoutongbi_baokeren) TextView tvZhoutongbiBaokeren;
	@BindView (R.id.tv_zhouhuanbi_baokeren) TextView tvZhouhuanbiBaokeren;
	@BindView (R.id.tv_baokeren1) TextView tvBaokeren1;
	@BindView (R.id.tv_baokejine2) TextView tvBaokejine2;
	@BindView (R.id.iv_tip_baokejine) ImageView ivTipBaokejine;
	@BindView (R.id.tv_zhoutongbi_baokejine) TextView tvZhoutongbiBaokejine;
	@BindView (R.id.tv_zhouhuanbi_baokejine) TextView tvZhouhuanbiBaokejine;
	@BindView (R.id.tv_baokejine1) TextView tvBaokejine1;
	@BindView (R.id.tv_chart_type) TextView tvChartType;
	/**
	 * chartLine and chartBar are both drawn on every successful load. The tv_chart_type popup
	 * decides which of them is visible.
	 */
	@BindView (R.id.chart_line) AAChartView chartLine;
	@BindView (R.id.chart_bar) AAChartView chartBar;
	/**
	 * Rebuilt from scratch on every successful response. They are kept only so the latest models
	 * stay referenced.
	 */
	private AAChartModel chartModeLine;
	private AAChartModel chartModeBar;
	/**
	 * Created on the first tap of tv_time and then reused, so its ok handler stays the same across
	 * later taps.
	 */
	PopDataTime popDataTime;
	/**
	 * Read once in init. While it is null, getInfor returns without sending a request or showing
	 * the loading state.
	 */
	User user;

	/**
	 * Puts the given string into the arguments bundle under "keytype". Android restores fragment
	 * arguments on recreation, while constructor values would be lost.
	 */
	public static DataInfor2Fragment newInstance(String type) {
		DataInfor2Fragment fragment = new DataInfor2Fragment();
		Bundle bundle = new Bundle();
		bundle.putString("keytype",type);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_data_infor2;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void init(Bundle savedInstanceState) {
		user = BaseApplication.getInstance().getUser_2();
		start_date_week =  YearWeeksUtil.getWeekStart().substring(0,10);
		end_date_week = YearWeeksUtil.getWeekEnd().substring(0,10);
		start_date_day = end_date_day = TimeCycleUtil.getDayCycle(0);
		start_date = start_date_week;
		end_date = end_date_week;
		tvTime.setText("本周 "+start_date_week+"~"+end_date_week);
	}

	@Override
	public void onEventMainThread(EventBusModel event) {
		switch (event.getType()) {
			case RILI_DATA:
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		getInfor();
	}

	/**
	 * Builds the line chart model with one orange series and a hidden legend. The second chain
	 * sets chartType again and gives the data points hollow markers of radius 3.
	 */
	AAChartModel configureAAChartModel(String[] timeCycle, Float[] array) {
		AASeriesElement seriesEle = new AASeriesElement().name("意向人员").color("#FF872C").data(array);
		final AAChartModel aaChartModel = new AAChartModel()
				.chartType("line")
				.title("")
				.subtitle("")
				.yAxisTitle("意向人员（人）")
				.backgroundColor("#ffffff")
				.categories(timeCycle)
				.dataLabelsEnabled(false)
				.legendEnabled(false)
				.yAxisGridLineWidth(0f)
				.touchEventEnabled(true)
				.series(new AASeriesElement[]{
						seriesEle,
				});
		aaChartModel.chartType("line")// 设置整体图形的类型
				.markerSymbolStyle("innerBlank")
				.markerRadius(3.0f);
		return aaChartModel;
	}

	/**
	 * Same series and axis settings as the line model, but as columns. The later
	 * dataLabelsEnabled(true) comes after the false in the first chain, so the column chart shows
	 * value labels while the line chart does not.
	 */
	AAChartModel configureAAChartBarModel(String[] timeCycle, Float[] array) {
		AASeriesElement seriesEle = new AASeriesElement().name("意向人员").color("#FF872C").data(array);
		final AAChartModel aaChartModel = new AAChartModel()
				.chartType("column")
				.title("")
				.subtitle("")
				.yAxisTitle("意向人员（人）")
				.backgroundColor("#ffffff")
				.categories(timeCycle)
				.dataLabelsEnabled(false)
				.legendEnabled(false)
				.yAxisGridLineWidth(0f)
				.touchEventEnabled(true)
				.series(new AASeriesElement[]{
						seriesEle,
				});
		aaChartModel.chartType("column")// 设置整体图形的类型
				.colorsTheme(new String[]{"#FF872C"})//主题颜色数组
				.animationType("easeOutCubic")
				.tooltipEnabled(true)
				.dataLabelsEnabled(true)
				.animationDuration(1200);
		return aaChartModel;
	}

	/**
	 * Period code sent to the server, set by the time popup: "1" today, "2" yesterday, "3" this
	 * week, "4" last week, "5" this month, "6" last month.
	 */
	String type = "3";
	/**
	 * Set together with type to "1" for day picks, "2" for week picks and "3" for month picks.
	 */
	String timetype = "1";
	String start_date_day,start_date_week,start_date_month;
	String end_date_day,end_date_week,end_date_month;
	/**
	 * Copies of whichever of the day, week or month range was picked last.
	 */
	String start_date,end_date;
	void getInfor() {
		if (user==null)return;
		String token = user.getToken();
		// showLoading is matched by hideLoading in each of the three callback paths, so any
		// outcome clears the loading state.
		showLoading();
		OKHttpUtils.newBuilder()
				.url(BaseConfig.DATA_GET1)
				.post()
				.addParam("token",token)
				.addParam("type",type)
				.logParams()
				.build()
				.enqueue(new OKHttpCallBack<BaseModel<DataStudent>>() {
					@Override
					public void onSuccess(BaseModel<DataStudent> model) {
						hideLoading();
						// On a non-success reply the server message is toasted. A message
						// containing "登录令牌" is replaced by a prompt to log in.
						if (model.isSuccess()) {
							DataStudent data = model.getData();
							// The same pattern repeats for all eight metrics: the number goes into
							// the "2" view, and the 同比 and 环比 values are prefixed with their label
							// and two spaces.
							tvXiansuo2.setText(data.getClues().getNum());
							tvZhoutongbiXiansuo.setText("同比  "+data.getClues().getTong());
							tvZhouhuanbiXiansuo.setText("环比  "+data.getClues().getHuan());

							tvYuyue2.setText(data.getSubscribe().getNum());
							tvZhoutongbiYuyue.setText("同比  "+data.getSubscribe().getTong());
							tvZhouhuanbiYuyue.setText("环比  "+data.getSubscribe().getHuan());

							tvWanchengshu2.setText(data.getAccomplish().getNum());
							tvZhoutongbiWanchengshu.setText("同比  "+data.getAccomplish().getTong());
							tvZhouhuanbiWanchengshu.setText("环比  "+data.getAccomplish().getHuan());

							tvWanchenglu2.setText(data.getListenProbability().getNum());
							tvZhoutongbiWanchenglu.setText("同比  "+data.getListenProbability().getTong());
							tvZhouhuanbiWanchenglu.setText("环比  "+data.getListenProbability().getHuan());

							tvBaomingshu2.setText(data.getListenApply().getNum());
							tvZhoutongbiBaomingshu.setText("同比  "+data.getListenApply().getTong());
							tvZhouhuanbiBaomingshu.setText("环比  "+data.getListenApply().getHuan());

							tvZhuanhualv2.setText(data.getListenConvert().getNum());
							tvZhoutongbiZhuanhualv.setText("同比  "+data.getListenConvert().getTong());
							tvZhouhuanbiZhuanhualv.setText("环比  "+data.getListenConvert().getHuan());

							tvBaokeren2.setText(data.getCourse_student().getNum());
							tvZhoutongbiBaokeren.setText("同比  "+data.getCourse_student().getTong());
							tvZhouhuanbiBaokeren.setText("环比  "+data.getCourse_student().getHuan());

							tvBaokejine2.setText(data.getPrice().getNum());
							tvZhoutongbiBaokejine.setText("同比  "+data.getPrice().getTong());
							tvZhouhuanbiBaokejine.setText("环比  "+data.getPrice().getHuan());

							// Both arrays take the length of the line list, and index i pairs a
							// time label with its student count. For example, points ("A",3) and
							// ("B",5) give categories ["A","B"] and values [3,5]. An empty list
							// gives empty charts.
							String[] timeCycle = new String[model.getData().getLine().size()];
							Float[] array = new Float[model.getData().getLine().size()];
							for (int i=0;i<model.getData().getLine().size();i++){
								timeCycle[i] = model.getData().getLine().get(i).getTime();
								array[i] = model.getData().getLine().get(i).getStu_count();
							}
							// Both models are built from the same two arrays, so switching chart
							// type later needs no new request.
							chartModeLine = configureAAChartModel(timeCycle,array);
							chartLine.aa_drawChartWithChartModel(chartModeLine);
							chartModeBar = configureAAChartBarModel(timeCycle,array);
							chartBar.aa_drawChartWithChartModel(chartModeBar);
						} else {
							if (model.getMsg().contains("登录令牌")) {
								showToast("请登录");
							} else {
								showToast(model.getMsg());
							}
						}
					}

					@Override
					public void onError(int code) {
						hideLoading();
						showToast("onError:" + code);
						log_e("onError:"+code);
					}

					@Override
					public void onFailure(Call call, IOException e) {
						hideLoading();
						showError("网络连接失败");
						log_e("onFailure:"+e.toString());
					}
				});
	}

	@OnClick({2131297204, 2131297036, 2131296593, 2131296595, 2131296592, 2131296591, 2131296587, 2131296596,
			2131296586, 2131296585, 2131297192, 2131296992})
	public void onClick(View view) {
		// Only the tv_time and tv_chart_type cases do anything. A click on any other id in the
		// annotation matches no case.
		switch (view.getId()) {
			case R.id.tv_time:
				// The popup and its handler are built on the first tap only. Every pick then
				// updates the dates, the label, timetype and type, and calls getInfor at once.
				if (popDataTime==null) {
					popDataTime = new PopDataTime(getActivity()) {
						@Override
						public void ok(String name) {
							switch (name) {
								case "今日":

									// The day offset is 0 for 今日 and -1 for 昨日. Start and end are
									// the same day, so the label shows one date.
									start_date_day = end_date_day = TimeCycleUtil.getDayCycle(0);
									start_date = start_date_day;
									end_date = end_date_day;
									tvTime.setText("今日 "+start_date);
									timetype = "1";
									type = "1";
									getInfor();
									break;
								case "昨日":

									start_date_day = end_date_day = TimeCycleUtil.getDayCycle(-1);
									start_date = start_date_day;
									end_date = end_date_day;
									tvTime.setText("昨日 "+start_date);
									timetype = "1";
									type = "2";
									getInfor();
									break;
								case "本周":

									start_date_week =  YearWeeksUtil.getWeekStart().substring(0,10);
									end_date_week = YearWeeksUtil.getWeekEnd().substring(0,10);
									start_date = start_date_week;
									end_date = end_date_week;
									// substring(5) drops the first five characters of the end
									// date, so the label shows the full start date but only the
									// month and day of the end date.
									tvTime.setText("本周 "+start_date_week+"~"+end_date_week.substring(5));
									timetype = "2";
									type = "3";
									getInfor();
									break;
								case "上周":

									start_date_week =  YearWeeksUtil.getLastWeekStart().substring(0,10);
									end_date_week = YearWeeksUtil.getLastWeekEnd().substring(0,10);
									start_date = start_date_week;
									end_date = end_date_week;
									tvTime.setText("上周 "+start_date_week+"~"+end_date_week.substring(5));
									timetype = "2";
									type = "4";
									getInfor();
									break;
								case "本月":
									// The start is "yyyy-MM" plus "-01". The end comes from moving
									// the calendar to its actual last day: 28 to 31, always two
									// digits, so substring(5) below leaves "MM-dd".
									Calendar calendar2 = Calendar.getInstance();
									Date theDate2 = calendar2.getTime();
									SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM" );
									String start = sdf2.format(theDate2);
									calendar2.set(Calendar.DAY_OF_MONTH, calendar2.getActualMaximum(Calendar.DATE));
									start_date_month = start+"-01";
									end_date_month = start +"-"+ calendar2.get(Calendar.DAY_OF_MONTH);
									start_date = start_date_month;
									end_date = end_date_month;
									tvTime.setText("本月 "+start_date+"~"+end_date.substring(5));
									timetype = "3";
									type = "5";
									getInfor();
									break;
								case "上月":
									// The month is moved back before formatting, so in January
									// Calendar rolls over to December of the previous year. The
									// last day is then taken from that earlier month.
									Calendar c = Calendar.getInstance();
									c.add(Calendar.MONTH, -1);
									Date m = c.getTime();
									SimpleDateFormat st = new SimpleDateFormat("yyyy-MM" );
									String lastMonth = st.format(m);
									c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DATE));
									start_date_month = lastMonth+"-01";
									end_date_month = lastMonth +"-"+ c.get(Calendar.DAY_OF_MONTH);
									start_date = start_date_month;
									end_date = end_date_month;
									tvTime.setText("上月 "+start_date_month+"~"+end_date_month.substring(5));
									timetype = "3";
									type = "6";
									getInfor();
									break;
							}
						}
					};
				}
				// The popup is anchored to the iv_line view, not to the tapped text.
				popDataTime.show(findViewById(R.id.iv_line));
				break;
			case R.id.tv_chart_type:
				// A new chart-type popup is created on each tap. Inside ok, type is the popup's
				// parameter and shadows the period field, so this choice never changes the request
				// period.
				new PopDataChartType(getActivity()){
					@Override
					public void ok(String type) {
						// "1" selects the line chart and any other value the column chart.
						// INVISIBLE keeps the hidden chart's layout space, so switching does not
						// shift the layout.
						if (type.equals("1")) {
							tvChartType.setText("折线图");
							chartLine.setVisibility(View.VISIBLE);
							chartBar.setVisibility(View.INVISIBLE);
						} else {
							tvChartType.setText("柱状图");
							chartLine.setVisibility(View.INVISIBLE);
							chartBar.setVisibility(View.VISIBLE);
						}
					}
				}.show(view);
				break;
		}
	}
}
