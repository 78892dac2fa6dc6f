/*
 * Shows a student statistics summary: four metrics, each with a year-on-year (同比) and
 * period-on-period (环比) figure, plus a line chart and a column chart of formal-student counts.
 * init sets the current week as the default period, and each onResume fetches data through
 * getInfor. getInfor posts the token and the period code held in the shared type field, fills the
 * text views, and redraws both charts from the same arrays. The time popup rewrites type and the
 * date fields, then fetches again. The chart-type popup only switches which of the two
 * already-drawn charts is visible.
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

//数据概览==学员
public class DataInfor3Fragment extends BaseFragment {
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.rb_day)
    RadioButton rbDay;
    @BindView(R.id.rb_week)
    RadioButton rbWeek;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_line)
    ImageView ivLine;
    @BindView(R.id.tv_zaidu)
    TextView tvZaidu;
    @BindView(R.id.tv_zhoutongbi_zaidu)
    TextView tvZhoutongbiZaidu;
    @BindView(R.id.tv_zhouhuanbi_zaidu)
    TextView tvZhouhuanbiZaidu;
    @BindView(R.id.tv_chuqin)
    TextView tvChuqin;
    @BindView(R.id.tv_zhoutongbi_chuqin)
    TextView tvZhoutongbiChuqin;
    @BindView(R.id.tv_zhouhuanbi_chuqin)
    TextView tvZhouhuanbiChuqin;
    @BindView(R.id.tv_shouke)
    TextView tvShouke;
    @BindView(R.id.tv_zhoutongbi_shouke)
    TextView tvZhoutongbiShouke;
    @BindView(R.id.tv_zhouhuanbi_shouke)
    TextView tvZhouhuanbiShouke;
    @BindView(R.id.tv_chart_type)
    TextView tvChartType;
    @BindView(R.id.chart_line)
    AAChartView chartLine;
    @BindView(R.id.chart_bar)
    AAChartView chartBar;
    /**
     * Rebuilt on each successful response and kept so the latest line model stays referenced after
     * drawing.
     */
    private AAChartModel chartModeLine;
    private AAChartModel chartModeBar;
    @BindView(R.id.tv_student_type)
    TextView tvStudentType;
    @BindView(R.id.tv_hexin1)
    TextView tvHexin1;
    @BindView(R.id.tv_xiaoke)
    TextView tvXiaoke;
    @BindView(R.id.tv_zhoutongbi_xiaoke)
    TextView tvZhoutongbiXiaoke;
    @BindView(R.id.tv_zhouhuanbi_xiaoke)
    TextView tvZhouhuanbiXiaoke;
    /**
     * Created on the first tv_time click and reused afterwards, so its ok override keeps writing
     * into this fragment's fields.
     */
    PopDataTime popDataTime;
    /**
     * start_date and end_date hold the currently selected range, copied from the day, week or
     * month pair for that choice. getInfor sends only token and type, so these dates reach the
     * screen only through the tvTime label.
     */
    String start_date;
    String end_date;
    String start_date_week;
    String end_date_week;
    String start_date_day;
    String end_date_day;
    String start_date_month;
    String end_date_month;
    /**
     * Period code sent as the "type" request parameter: 1 today, 2 yesterday, 3 this week, 4 last
     * week, 5 this month, 6 last month. The default "3" matches the week range init puts in the
     * label.
     */
    String type = "3";
    /**
     * Granularity tag set with type: "1" for day choices, "2" for week choices, "3" for month
     * choices; it starts at "1" even though the default period is a week.
     */
    String timetype = "1";
    User user;


    /**
     * Stores the given value in the arguments bundle under "keytype"; the shown code never reads
     * it back.
     */
    public static DataInfor3Fragment newInstance(String type) {
        DataInfor3Fragment fragment = new DataInfor3Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("keytype", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_infor3;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Loaded once here. If it is null, every later getInfor call returns before any request,
        // so nothing is fetched.
        user = BaseApplication.getInstance().getUser_2();

        // Keeps only the first ten characters of each week boundary string from YearWeeksUtil.
        start_date_week = YearWeeksUtil.getWeekStart().substring(0, 10);
        end_date_week = YearWeeksUtil.getWeekEnd().substring(0, 10);
        start_date_day = TimeCycleUtil.getDayCycle(0);
        end_date_day = start_date_day;
        start_date = start_date_week;
        end_date = end_date_week;
        tvTime.setText("本周 " + start_date_week + "~" + end_date_week);
    }
    @Override
    public void onResume() {
        super.onResume();
        getInfor();
    }

    @Override
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
            case RILI_DATA:

                break;
            default:
                break;
        }
    }

    /**
     * times and yiwangdanshu must have the same length: the category at index i labels the value
     * at index i. With three line points, the x-axis gets three labels and the series three
     * values.
     */
    AAChartModel configureAAChartModel(String[] times,Float[] yiwangdanshu) {
        AASeriesElement element1 = new AASeriesElement()
                .name("正式学员")
                .color("#FF872C")
                .data(yiwangdanshu);
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("line")
                .title("")
                .subtitle("")
                .yAxisTitle("正式学员（人）")
                .backgroundColor("#ffffff")
                .categories(times)
                .dataLabelsEnabled(false)
                .legendEnabled(false)
                .yAxisGridLineWidth(0)
                .touchEventEnabled(true)
                .series(new AASeriesElement[]{element1});
        // Hollow markers of radius 3 mark each point on the line, while data labels stay off as
        // set in the builder.
        aaChartModel.chartType("line");
        aaChartModel.markerSymbolStyle("innerBlank");
        aaChartModel.markerRadius(3f);
        return aaChartModel;
    }

    /**
     * Uses the same single series, colour and axis title as the line model, so switching chart
     * type shows identical data.
     */
    AAChartModel configureAAChartBarModel(String[] times,Float[] yiwangdanshu) {
        AASeriesElement element1 = new AASeriesElement()
                .name("正式学员")
                .color("#FF872C")
                .data(yiwangdanshu);
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("column")
                .title("")
                .subtitle("")
                .yAxisTitle("正式学员（人）")
                .backgroundColor("#ffffff")
                .categories(times)
                .dataLabelsEnabled(false)
                .legendEnabled(false)
                .yAxisGridLineWidth(0)
                .touchEventEnabled(true)
                .series(new AASeriesElement[]{element1});
        aaChartModel.chartType("column");
        aaChartModel.colorsTheme(new String[]{"#FF872C"});
        aaChartModel.animationType("easeOutCubic");
        aaChartModel.tooltipEnabled(true);
        // This later call overrides the builder's dataLabelsEnabled(false), so value labels appear
        // on the bars but not on the line chart.
        aaChartModel.dataLabelsEnabled(true);
        // Bars grow over 1200 ms with the easeOutCubic curve set above.
        aaChartModel.animationDuration(1200);
        return aaChartModel;
    }

    void getInfor() {
        if (user == null) {
            return;
        }
        String token = user.getToken();
        // showLoading runs before the request is queued; each of the three callbacks calls
        // hideLoading first, so the indicator closes on success, error code or network failure
        // alike.
        showLoading();
        OKHttpUtils.newBuilder().url(BaseConfig.DATA_GET2).post()
                .addParam("token", token)
                .addParam("type", type)//1,2,3：今日，昨日，本周  4、5，6 上周，本月，上月
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<DataStudent>>() {
                    @Override
                    public void onSuccess(BaseModel<DataStudent> response) {
                        hideLoading();
                        if (response.isSuccess()) {
                            DataStudent dataXueyuan = response.getData();
                            // Each of the four metric groups (student, attendance, period,
                            // awayPrice) fills one value view and two comparison views, with the
                            // 同比 or 环比 prefix added here.
                            tvZaidu.setText(dataXueyuan.getStudent().getNum());
                            tvZhoutongbiZaidu.setText("同比  " + dataXueyuan.getStudent().getTong());
                            tvZhouhuanbiZaidu.setText("环比  " + dataXueyuan.getStudent().getHuan());
                            tvChuqin.setText(dataXueyuan.getAttendance().getNum());
                            tvZhoutongbiChuqin.setText("同比  " + dataXueyuan.getAttendance().getTong());
                            tvZhouhuanbiChuqin.setText("环比  " + dataXueyuan.getAttendance().getHuan());
                            tvShouke.setText(dataXueyuan.getPeriod().getNum());
                            tvZhoutongbiShouke.setText("同比  " + dataXueyuan.getPeriod().getTong());
                            tvZhouhuanbiShouke.setText("环比  " + dataXueyuan.getPeriod().getHuan());
                            tvXiaoke.setText(dataXueyuan.getAwayPrice().getNum());
                            tvZhoutongbiXiaoke.setText("同比  " + dataXueyuan.getAwayPrice().getTong());
                            tvZhouhuanbiXiaoke.setText("环比  " + dataXueyuan.getAwayPrice().getHuan());

                            // The loop below copies each line point's time and stu_count into two
                            // parallel arrays of the same size, the shape both chart builders
                            // expect. An empty line list gives two empty arrays and empty charts.
                            String[] times = new String[response.getData().getLine().size()];
                            Float[] yiwangdanshu = new Float[response.getData().getLine().size()];
                            for (int i = 0; i < response.getData().getLine().size(); i++) {
                                times[i] = response.getData().getLine().get(i).getTime();
                                yiwangdanshu[i] = response.getData().getLine().get(i).getStu_count();
                            }
                            // Both charts are redrawn on every success, even the hidden one, so a
                            // later switch of chart type needs no new request.
                            chartModeLine = configureAAChartModel(times,yiwangdanshu);
                            chartLine.aa_drawChartWithChartModel(chartModeLine);
                            chartModeBar =  configureAAChartBarModel(times,yiwangdanshu);
                            chartBar.aa_drawChartWithChartModel(chartModeBar);

                        } else {
                            // Server messages mentioning the login token (登录令牌) are replaced with
                            // a plain 请登录 prompt; any other failure message is shown as received.
                            if (response.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {
                        hideLoading();
                        // onError receives a numeric code from OKHttpCallBack and shows it in a
                        // toast and in the log.
                        showToast("onError:" + code);
                        log_e("onError:" + code);

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        // An IOException means the request did not complete, so showError is used
                        // with a generic connection-failure text and the exception goes to the
                        // log.
                        showError("网络连接失败");
                        log_e("onFailure:" + e.toString());

                    }
                });

    }

    @OnClick({2131297204, 2131297036, 2131297192, 2131296992})
    public void onClick(View view) {
        // Only tv_chart_type and tv_time have cases here; a click from any other view matches
        // nothing and does nothing.
        switch (view.getId()) {
            case R.id.tv_chart_type:
                // A new chart-type popup is made on every click and anchored to the clicked view.
                new PopDataChartType(getActivity()) {
                    @Override
                    public void ok(String s) {
                        // "1" selects the line chart; any other value selects the column chart.
                        // INVISIBLE, unlike GONE, keeps the hidden chart's layout space.
                        if (s.equals("1")) {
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
                // The time popup is built only once and reused, unlike the chart-type popup.
                if (popDataTime == null) {
                    popDataTime = new PopDataTime(getActivity()) {
                        @Override
                        public void ok(String s) {
                            // Each known label sets the range, label text, timetype and type, then
                            // calls getInfor. A string that matches no case changes nothing and
                            // sends no request.
                            switch (s) {
                                case "今日":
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
                                    // so the label shows it more briefly than the start.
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
                                    // The month is formatted before the day is moved, but moving
                                    // the day to the month's last day keeps the month, so both
                                    // steps refer to the current month.
                                    Calendar calendar3 = Calendar.getInstance();
                                    Date date3 = calendar3.getTime();
                                    SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy-MM");//设置日期格式
                                    String thisMonth = simpleDateFormat3.format(date3);
                                    //设置成本月最后一天日期
                                    calendar3.set(Calendar.DATE, calendar3.getActualMaximum(Calendar.DATE));
                                    //获取本月最后一天日期
                                    start_date_month = thisMonth + "-" + "01";
                                    // getActualMaximum gives the month's length, for example 30 or
                                    // 31, and for February 28 or 29. The day is never below 28, so
                                    // the missing zero padding never matters.
                                    end_date_month = thisMonth + "-" + calendar3.get(Calendar.DATE);
                                    start_date = start_date_month;
                                    end_date = end_date_month;
                                    // The start is fixed as day 01; substring(5) removes the
                                    // "yyyy-" prefix of the end date, leaving "MM-dd" in the
                                    // label.
                                    tvTime.setText("本月 " + start_date + "~" + end_date.substring(5));
                                    timetype = "3";
                                    type = "5";
                                    getInfor();
                                    break;
                                case "上月":
                                    Calendar calendar = Calendar.getInstance();
                                    // Stepping back one month first means the formatted month and
                                    // its maximum day both belong to last month. Calendar.add
                                    // clamps the day, so the 31st of a month becomes the 30th when
                                    // the previous month has 30 days.
                                    calendar.add(Calendar.MONTH, -1);
                                    Date lastMonthDate = calendar.getTime();
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");//设置日期格式
                                    String lastMonth = simpleDateFormat.format(lastMonthDate);
                                    //设置成上个月最后一天日期
                                    calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
                                    //获取上个月最后一天日期
                                    start_date_month = lastMonth + "-" + "01";
                                    end_date_month = lastMonth + "-" + calendar.get(Calendar.DATE);
                                    start_date = start_date_month;
                                    end_date = end_date_month;
                                    // Label built the same way as for this month: full start date,
                                    // end date without its year.
                                    tvTime.setText("上月 " + start_date_month + "~" + end_date_month.substring(5));
                                    timetype = "3";
                                    type = "6";
                                    getInfor();
                                    break;
                            }
                        }
                    };
                }
                // The time popup is anchored to iv_line rather than to the clicked view.
                popDataTime.show(findViewById(R.id.iv_line));
                break;
        }

    }
}
