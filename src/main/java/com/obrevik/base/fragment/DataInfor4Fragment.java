/*
 * Fragment that fetches a summary for a chosen period from the server and shows it. The summary
 * has six figures (should, reality, refund, income, spend, surplus), each with 同比 and 环比 values,
 * plus one series of time/price points drawn as both a line chart and a column chart. init reads
 * the logged-in user and defaults the period to the current week. onResume and every choice in the
 * period popup call getInfor, which posts the token and the period code held in type. The
 * chart-type popup only switches which of the two already-drawn charts is visible.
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

public class DataInfor4Fragment extends BaseFragment {

    @BindView(R.id.tv_hexin1)
    TextView tvHexin1;
    @BindView(R.id.tv_chart_type)
    TextView tvChartType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_line)
    ImageView ivLine;
    @BindView(R.id.chart_line)
    AAChartView chartLine;
    /**
     * Last models built by getInfor; both are rebuilt from the same x/y arrays on each successful
     * response.
     */
    private AAChartModel chartModeLine, chartModeBar;
    @BindView(R.id.chart_bar)
    AAChartView chartBar;
    @BindView(R.id.rb_day)
    RadioButton rbDay;
    @BindView(R.id.rb_week)
    RadioButton rbWeek;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.tv_yingshou)
    TextView tvYingshou;
    @BindView(R.id.tv_shishou)
    TextView tvShishou;
    @BindView(R.id.tv_tuikuan)
    TextView tvTuikuan;
    @BindView(R.id.tv_zongshouru)
    TextView tvZongshouru;
    @BindView(R.id.tv_zongzhichu)
    TextView tvZongzhichu;
    @BindView(R.id.tv_jieyu)
    TextView tvJieyu;
    @BindView(R.id.tv_zhoutongbi_yingshou)
    TextView tvZhoutongbiYingshou;
    @BindView(R.id.tv_zhouhuanbi_yingshou)
    TextView tvZhouhuanbiYingshou;
    @BindView(R.id.tv_zhoutongbi_shishou)
    TextView tvZhoutongbiShishou;
    @BindView(R.id.tv_zhouhuanbi_shishou)
    TextView tvZhouhuanbiShishou;
    @BindView(R.id.tv_zhoutongbi_tuikuan)
    TextView tvZhoutongbiTuikuan;
    @BindView(R.id.tv_zhouhuanbi_tuikuan)
    TextView tvZhouhuanbiTuikuan;
    @BindView(R.id.tv_zhoutongbi_zongshouru)
    TextView tvZhoutongbiZongshouru;
    @BindView(R.id.tv_zhouhuanbi_zongshouru)
    TextView tvZhouhuanbiZongshouru;
    @BindView(R.id.tv_zhoutongbi_zongzhichu)
    TextView tvZhoutongbiZongzhichu;
    @BindView(R.id.tv_zhouhuanbi_zongzhichu)
    TextView tvZhouhuanbiZongzhichu;
    @BindView(R.id.tv_zhoutongbi_jieyu)
    TextView tvZhoutongbiJieyu;
    @BindView(R.id.tv_zhouhuanbi_jieyu)
    TextView tvZhouhuanbiJieyu;
    @BindView(R.id.tv_student_type)
    TextView tvStudentType;

    /**
     * Set once in init; while it is null, getInfor returns before showing the loading state or
     * sending anything.
     */
    User user;
    String type = "3";//1今日2昨日3周4上周5月6上月//
    String timetype = "1";//时间类型 1日 2周 3月//
    String start_date;//开始日期//
    String end_date;//结束日期//
    String start_date_day;
    String start_date_week;
    String start_date_month;
    String end_date_day;
    String end_date_week;
    String end_date_month;
    /**
     * Created on the first tap of the time label and then reused, so the popup instance survives
     * between taps.
     */
    PopDataTime popDataTime;

    /**
     * The argument is stored in the Bundle under "keytype"; nothing in this class reads it back.
     */
    public static DataInfor4Fragment newInstance(String param1) {
        DataInfor4Fragment fragment = new DataInfor4Fragment();
        Bundle args = new Bundle();
        args.putString("keytype", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_infor4;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        user = BaseApplication.getInstance().getUser_2();
        start_date_week = YearWeeksUtil.getWeekStart().substring(0, 10);
        end_date_week = YearWeeksUtil.getWeekEnd().substring(0, 10);
        start_date_day = end_date_day = TimeCycleUtil.getDayCycle(0);
        start_date = start_date_week;
        end_date = end_date_week;
        tvTime.setText("本周 " + start_date_week + "~" + end_date_week);
    }

    @Override
    public void onEventMainThread(EventBusModel messageEvent) {
        switch (messageEvent.getType()) {
            case RILI_DATA:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so returning to this screen always reloads the period
        // currently held in type.
        getInfor();
    }

    /**
     * Builds the line-chart model; the builder methods return the model itself, which lets the
     * settings chain. The series colour and y-axis title are the same as in the column version.
     */
    AAChartModel configureAAChartModel(String[] xdata, Float[] ydata) {
        AASeriesElement series = new AASeriesElement()
                .name("订单实收")
                .color("#FF872C")
                .data(ydata);

        AAChartModel aaChartModel = new AAChartModel()
                .chartType("line")
                .title("")
                .subtitle("")
                .yAxisTitle("订单实收（元）")
                .backgroundColor("#ffffff")
                .categories(xdata)
                .dataLabelsEnabled(false)
                .legendEnabled(false)
                .yAxisGridLineWidth(0f)
                .touchEventEnabled(true)
                .series(new AASeriesElement[]{series});
        // The second chained call repeats the chart type and adds hollow markers with radius 3;
        // applying them to the same model keeps all earlier settings.
        aaChartModel.chartType("line")
                .markerSymbolStyle("innerBlank")//折线连接点样式为空心
                .markerRadius(3f)
        ;


        return aaChartModel;
    }

    /**
     * Builds the column-chart model from the same arrays as the line chart, so both charts always
     * show identical points.
     */
    AAChartModel configureAAChartBarModel(String[] xdata, Float[] ydata) {
        AASeriesElement series = new AASeriesElement()
                .name("订单实收")
                .color("#FF872C")
                .data(ydata);

        AAChartModel aaChartModel = new AAChartModel()
                .chartType("column")
                .title("")
                .subtitle("")
                .yAxisTitle("订单实收（元）")
                .backgroundColor("#ffffff")
                .categories(xdata)
                .dataLabelsEnabled(false)
                .legendEnabled(false)
                .yAxisGridLineWidth(0f)
                .touchEventEnabled(true)
                .series(new AASeriesElement[]{series});
        // dataLabelsEnabled(true) here overrides the false set a few lines above, because the last
        // call wins. The column chart therefore prints values on its bars while the line chart
        // does not.
        aaChartModel.chartType("column")
                .colorsTheme(new String[]{"#FF872C"})//设置整体颜色Sting数组
                .animationType("easeOutCubic")//图形动画渲染方式
                .tooltipEnabled(true)
                .dataLabelsEnabled(true)//直接显示数据
                .animationDuration(1200)//图形渲染动画持续时间
        ;


        return aaChartModel;
    }

    /**
     * Sends only the token and type; the start/end date fields are not part of the request. Each
     * callback hides the loading state first, so the spinner clears whether the call succeeds,
     * returns an error code or fails at the network level.
     */
    void getInfor() {
        if (user == null) {
            return;
        }
        String token = user.getToken();
        showLoading();
        OKHttpUtils.newBuilder().url(BaseConfig.DATA_GET3).post().addParam("token", token)
                .addParam("type", type)
                .logParams().build().enqueue(new OKHttpCallBack<BaseModel<DataStudent>>() {
            @Override
            public void onSuccess(BaseModel<DataStudent> model) {
                hideLoading();
                // Each of the six figures fills three views: the plain number, then the 同比 and 环比
                // values prefixed with their labels. A null section in the response would throw at
                // its getter.
                if (model.isSuccess()) {
                    DataStudent data = model.getData();
                    tvYingshou.setText(data.getShould().getNum());
                    tvZhoutongbiYingshou.setText("同比  " + data.getShould().getTong());
                    tvZhouhuanbiYingshou.setText("环比  " + data.getShould().getHuan());
                    tvShishou.setText(data.getReality().getNum());
                    tvZhoutongbiShishou.setText("同比  " + data.getReality().getTong());
                    tvZhouhuanbiShishou.setText("环比  " + data.getReality().getHuan());
                    tvTuikuan.setText(data.getRefund().getNum());
                    tvZhoutongbiTuikuan.setText("同比  " + data.getRefund().getTong());
                    tvZhouhuanbiTuikuan.setText("环比  " + data.getRefund().getHuan());
                    tvZongshouru.setText(data.getIncome().getNum());
                    tvZhoutongbiZongshouru.setText("同比  " + data.getIncome().getTong());
                    tvZhouhuanbiZongshouru.setText("环比  " + data.getIncome().getHuan());
                    tvZongzhichu.setText(data.getSpend().getNum());
                    tvZhoutongbiZongzhichu.setText("同比  " + data.getSpend().getTong());
                    tvZhouhuanbiZongzhichu.setText("环比  " + data.getSpend().getHuan());
                    tvJieyu.setText(data.getSurplus().getNum());
                    tvZhoutongbiJieyu.setText("同比  " + data.getSurplus().getTong());
                    tvZhouhuanbiJieyu.setText("环比  " + data.getSurplus().getHuan());

                    // Copies the point list into parallel arrays of equal size, so x[i] and y[i]
                    // are the time and price of the same point. For example, three points give
                    // arrays of length 3 that are indexed 0 to 2. An empty list produces empty
                    // arrays, and both charts are drawn with no points.
                    String[] x = new String[model.getData().getLine().size()];
                    Float[] y = new Float[model.getData().getLine().size()];
                    for (int i = 0; i < model.getData().getLine().size(); i++) {
                        x[i] = model.getData().getLine().get(i).getTime();
                        y[i] = model.getData().getLine().get(i).getPrice();
                    }
                    // Both charts are redrawn on every response, including the hidden one, so
                    // switching chart type needs no new request.
                    chartModeLine = configureAAChartModel(x, y);
                    chartLine.aa_drawChartWithChartModel(chartModeLine);

                    chartModeBar = configureAAChartBarModel(x, y);
                    chartBar.aa_drawChartWithChartModel(chartModeBar);

                } else {
                    // A message containing "登录令牌" is treated as an expired or missing login, and
                    // the user sees a login prompt instead of the raw server text.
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
                log_e("onError:" + code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideLoading();
                showError("网络连接失败");
                log_e("onFailure:" + e.toString());
            }
        });
    }

    @OnClick({R.id.tv_chart_type, R.id.tv_time, R.id.iv_line, R.id.iv_bar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_chart_type:
                // A new chart-type popup is created on each tap and anchored to the tapped view.
                new PopDataChartType(getActivity()) {
                    @Override
                    public void ok(String name) {
                        // "1" selects the line chart; any other value selects the column chart.
                        // INVISIBLE hides the other chart but keeps its layout space.
                        if (name.equals("1")) {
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
            case R.id.tv_time:
                if (popDataTime == null) {
                    popDataTime = new PopDataTime(getActivity()) {
                        @Override
                        public void ok(String name) {
                            switch (name) {
                                case "今日":
                                    // An offset of 0 is used for today and -1 for yesterday; a
                                    // single day uses the same value for start and end.
                                    start_date_day = TimeCycleUtil.getDayCycle(0);
                                    end_date_day = start_date_day;
                                    start_date = start_date_day;
                                    end_date = end_date_day;
                                    tvTime.setText("今日 " + start_date);
                                    timetype = "1";
                                    type = "1";
                                    getInfor();
                                    break;
                                case "昨日":
                                    start_date_day = TimeCycleUtil.getDayCycle(-1);
                                    end_date_day = start_date_day;
                                    start_date = start_date_day;
                                    end_date = end_date_day;
                                    tvTime.setText("昨日 " + start_date);
                                    timetype = "1";
                                    type = "2";
                                    getInfor();
                                    break;
                                case "本周":
                                    start_date_week = YearWeeksUtil.getWeekStart().substring(0, 10);
                                    end_date_week = YearWeeksUtil.getWeekEnd().substring(0, 10);
                                    start_date = start_date_week;
                                    end_date = end_date_week;
                                    // substring(5) drops the first five characters of the end date
                                    // (the year and dash) in the label, while the start date keeps
                                    // its year.
                                    tvTime.setText("本周 " + start_date_week + "~" + end_date_week.substring(5));
                                    timetype = "2";
                                    type = "3";
                                    getInfor();
                                    break;
                                case "上周":
                                    start_date_week = YearWeeksUtil.getLastWeekStart().substring(0, 10);
                                    end_date_week = YearWeeksUtil.getLastWeekEnd().substring(0, 10);
                                    start_date = start_date_week;
                                    end_date = end_date_week;
                                    tvTime.setText("上周 " + start_date_week + "~" + end_date_week.substring(5));
                                    timetype = "2";
                                    type = "4";
                                    getInfor();
                                    break;
                                case "本月":
                                    Calendar c = Calendar.getInstance();
                                    Date date = c.getTime();
                                    // The month string comes from the current date before the
                                    // calendar is moved to the last day. getActualMaximum returns
                                    // the day count of that month. For February in a non-leap year
                                    // it returns 28, so the end date becomes the month string plus
                                    // "-28". The day is never zero-padded, but it is always at
                                    // least 28, so it has two digits.
                                    String now_month = new SimpleDateFormat("yyyy-MM").format(date);
                                    c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                                    start_date_month = now_month + "-01";
                                    end_date_month = now_month + "-" + c.get(Calendar.DAY_OF_MONTH);
                                    start_date = start_date_month;
                                    end_date = end_date_month;
                                    tvTime.setText("本月 " + start_date + "~" + end_date.substring(5));
                                    timetype = "3";
                                    type = "5";
                                    getInfor();
                                    break;
                                case "上月":
                                    Calendar lastMonth = Calendar.getInstance();
                                    // Calendar.add clamps the day to the shorter month, so
                                    // stepping back from the 31st of March lands on the last day
                                    // of February. The earlier month is therefore always the one
                                    // used.
                                    lastMonth.add(Calendar.MONTH, -1);
                                    Date last_date = lastMonth.getTime();
                                    String last_month = new SimpleDateFormat("yyyy-MM").format(last_date);
                                    // Same end-of-month step as "本月", applied to the previous
                                    // month: start is day 01 and end is that month's actual last
                                    // day.
                                    lastMonth.set(Calendar.DAY_OF_MONTH, lastMonth.getActualMaximum(Calendar.DAY_OF_MONTH));
                                    start_date_month = last_month + "-01";
                                    end_date_month = last_month + "-" + lastMonth.get(Calendar.DAY_OF_MONTH);
                                    start_date = start_date_month;
                                    end_date = end_date_month;
                                    tvTime.setText("上月 " + start_date_month + "~" + end_date_month.substring(5));
                                    timetype = "3";
                                    type = "6";
                                    getInfor();
                                    break;
                            }
                        }
                    };
                }
                // The popup is anchored to the iv_line view rather than to the tapped time label.
                popDataTime.show(findViewById(R.id.iv_line));
                break;
        }
    }
}
