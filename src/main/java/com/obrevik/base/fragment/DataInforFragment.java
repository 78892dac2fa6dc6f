/*
 * Shows order revenue for a day, week or month range, with a total, three category amounts, a pie
 * chart and a line chart. It keeps a separate start/end date pair for each kind of range. The
 * radio group copies one pair into the active start_date/end_date, sets timetype, and calls
 * getInfor, which posts those values and fills the views from the reply. Day and month ranges step
 * with the arrow views through two Calendar cursors. Week ranges are replaced when a RILI_DATA
 * event arrives, and the week arrows call the main activity instead of changing dates here. Data
 * is requested again on each onResume and after each range change.
 */
package com.obrevik.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.obrevik.AAChartCoreLib.AAOptionsModel.AADataLabels;
import com.obrevik.AAChartCoreLib.AAOptionsModel.AAPie;
import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.BaseFragment;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.activity.Main1Activity;
import com.obrevik.base.activity.OrderActivity;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.Rili;
import com.obrevik.base.model.ShuJu;
import com.obrevik.base.model.User;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.utils.TimeCycleUtil;
import com.obrevik.base.utils.YearWeeksUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;

public class DataInforFragment extends BaseFragment {

    @BindView(R.id.tv_infor)
    TextView tvInfor;
    @BindView(R.id.iv_tip)
    ImageView ivTip;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_xindan)
    TextView tvXindan;
    @BindView(R.id.tv_xudan)
    TextView tvXudan;
    @BindView(R.id.tv_dingdan)
    TextView tvDingdan;
    @BindView(R.id.tv_time)
    TextView tvTime ;
    @BindView(R.id.rb_day)
    RadioButton rbDay ;
    @BindView(R.id.rb_week)
    RadioButton rbWeek ;
    @BindView(R.id.rb_month)
    RadioButton rbMonth ;
    @BindView(R.id.iv_left)
    ImageView ivLeft ;
    @BindView(R.id.iv_right)
    ImageView ivRight ;
    @BindView(R.id.rg_type)
    RadioGroup rgType ;
    /**
     * Looked up by hand in init rather than bound. The pie is redrawn only when the reply carries
     * a non-null list.
     */
    AAChartView aaChartViewPie;
    private AAChartView aaChartView;
    /**
     * aaChartModel is replaced on every successful reply by configureAAChartModel. aaChartModelPie
     * keeps the last pie model drawn.
     */
    private AAChartModel aaChartModel,aaChartModelPie;
    User user ;
    /**
     * start_date and end_date are the range actually sent. The day, week and month pairs keep each
     * period's last chosen range, so switching tabs brings it back. All of them use the yyyy-MM-dd
     * form.
     */
    String start_date,end_date,start_date_day,end_date_day,start_date_week,end_date_week,start_date_month,end_date_month ;
    /**
     * Two independent cursors that start at the current time. The arrows move calDay by days and
     * calMonth by months, and switching tabs does not reset either one.
     */
    Calendar calDay=Calendar.getInstance();
    Calendar calMonth=Calendar.getInstance();
    /**
     * Sent as the timetype request parameter: "1" for day, "2" for week, "3" for month, set by the
     * tab listener. A RILI_DATA event leaves it unchanged.
     */
    String timetype="1" ;
    public static DataInforFragment newInstance(String type) {
        DataInforFragment fragmentOne = new DataInforFragment();
        Bundle bundle = new Bundle();
        // The type is stored in the fragment's arguments under the key "keytype".
        bundle.putString("keytype", type);
        fragmentOne.setArguments(bundle);
        return fragmentOne;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        aaChartView = (AAChartView) findViewById(R.id.AAChartView);
        aaChartViewPie = (AAChartView) findViewById(R.id.AAChartVpie);
        // The user is read only here. getInfor returns without a request while it is null.
        user = BaseApplication.getInstance().getUser_2() ;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        },1000);
        // Only the first ten characters are kept, so week bounds match the date-only form of the
        // other ranges. A shorter string would make substring throw.
        start_date_week=YearWeeksUtil.getWeekStart().substring(0,10) ;
        end_date_week=YearWeeksUtil.getWeekEnd().substring(0,10) ;
        // The day range is today, with equal start and end, and it is also the first active range,
        // matching timetype "1".
        start_date_day=TimeCycleUtil.getDayCycle(0);
        end_date_day=start_date_day ;
        start_date=start_date_day ;
        end_date=start_date_day ;
        Calendar calendar=Calendar.getInstance();
        Date theDate = calendar.getTime();
        SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM");
        String start=formatter.format(theDate) ;
        // The calendar moves to the last day of the current month. DATE and DAY_OF_MONTH are the
        // same field, so a 30-day month gives the range -01 to -30. That day is at least 28, so
        // the unpadded number always has two digits.
        calendar.set(Calendar.DAY_OF_MONTH,calendar.getActualMaximum(Calendar.DATE)) ;
        start_date_month=start+"-01";
        end_date_month =start+"-"+calendar.get(Calendar.DATE);
        tvTime.setText(start_date_day);
        // Each case copies its stored pair into the active range, updates the label and timetype,
        // then requests data. Week and month labels drop the first five characters of the end
        // date, the year and dash, so they read start~MM-dd. The listener fires only on a change,
        // so reselecting the checked tab does nothing.
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_day:
                        start_date=start_date_day ;
                        end_date=end_date_day ;
                        tvTime.setText(start_date_day);
                        timetype="1" ;
                        getInfor();
                        break;
                    case R.id.rb_week:
                        start_date=start_date_week ;
                        end_date=end_date_week ;
                        tvTime.setText(start_date_week+"~"+end_date_week.substring(5));
                        timetype="2" ;
                        getInfor();
                        break;
                    case R.id.rb_month:
                        start_date=start_date_month ;
                        end_date=end_date_month ;
                        tvTime.setText(start_date_month+"~"+end_date_month.substring(5));
                        timetype="3" ;
                        getInfor();
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_infor;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is requested again each time the fragment resumes, using whatever range is
        // currently active.
        getInfor();
    }

    @Override
    public void onEventMainThread(EventBusModel eventBusModel) {
        switch (eventBusModel.getType()) {
            // A chosen week overwrites both the stored week pair and the active range. The label
            // uses the event's own display text, and rbWeek is not checked here.
            case RILI_DATA:
                Rili rili=(Rili)eventBusModel.getObject() ;
                start_date_week=rili.getStart_date() ;
                end_date_week=rili.getEnd_date() ;
                start_date=rili.getStart_date();
                end_date=rili.getEnd_date() ;
                tvTime.setText(rili.getShow_date());
                getInfor();
                break;
        }
    }

    /**
     * Builds a one-series chart with categories on the x axis and dataset values on the y axis,
     * and stores it in the field as well as returning it. The two arrays come from separate reply
     * lists and line up by index.
     */
    AAChartModel configureAAChartModel(String[] categories,Float[] dataset){
        AASeriesElement element1=new AASeriesElement()
                .name("订单金额")
                .color("#FF872C")
                .data(dataset);

        aaChartModel=new AAChartModel()
                .chartType("area")
                .title("")//图表主标题
                .subtitle("")//图表副标题
                .yAxisTitle("金额（元）")//Y轴标题
                .backgroundColor("#ffffff")//图表背景色
                .categories(categories)
                .dataLabelsEnabled(false)
                .legendEnabled(false)
                .yAxisGridLineWidth(0f)
                .touchEventEnabled(true)
                .series(new AASeriesElement[]{
                        element1,
                });
        // The area type set above is replaced here, so the chart draws as a line with hollow
        // markers of radius 3.
        aaChartModel.chartType("line").
                markerSymbolStyle("innerBlank") .
                markerRadius(3f);
        return aaChartModel ;
    }

    /**
     * Builds a three-slice pie from the course, zuhebao and setmeal amounts. The local
     * aaChartModel hides the field of that name, so the line chart's model is left untouched.
     */
    AAChartModel configurePieChart(ShuJu.Infor infor){
        AAChartModel   aaChartModel=new AAChartModel()
                .chartType("pie")
                .backgroundColor("#ffffff")
                .title("")//图表主标题
                .subtitle("")//图表副标题
                .dataLabelsEnabled(false)
                .touchEventEnabled(false)
                .legendEnabled(false)
                .series(new AAPie[] {
                        new AAPie()
                                .name("")
                                .innerSize("25%")//内部圆环半径长度占比
                                .size(150f)
                                .dataLabels(new AADataLabels()
                                        .enabled(false)//是否显示饼图上的文字提示
                                        .useHTML(true)
                                        .distance(5f)
                                        .format("<b>{point.name}</b>: <br> {point.percentage:.1f} %"))
                                .data(new Object[][]{
                                        {"课程金额",infor.getCourse()},
                                        {"组合包金额",infor.getZuhebao()},
                                        {"组合套餐",infor.getSetmeal()},
                                }),
                });
        return  aaChartModel ;
    }




    /**
     * Only tv_infor and the two arrows have a case below, so taps on tv_time or iv_tip reach this
     * method without any action.
     */
    @OnClick({R.id.tv_infor,R.id.tv_time,R.id.iv_left,R.id.iv_right,R.id.iv_tip})
    public  void onClick(View view){
        switch (view.getId()){
            case R.id.tv_infor:
                startActivity(new Intent(getActivity(), OrderActivity.class));
                break;
            case R.id.iv_left:
                // Day mode moves calDay one day back. Because the cursor itself changes, repeated
                // taps keep stepping from the last shown day, and the new day becomes both bounds
                // of the day pair and of the active range.
                if(rbDay.isChecked()){
                    calDay.add(Calendar.DATE, -1);
                    Date theDate = calDay.getTime();
                    SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd");
                    String start=formatter.format(theDate) ;
                    tvTime.setText(start);
                    start_date_day=start ;
                    end_date_day=start ;
                    start_date=start_date_day ;
                    end_date=end_date_day ;
                    getInfor();
                }else if(rbWeek.isChecked()){
                    // Week mode changes no dates here. The dates change only when a RILI_DATA
                    // event reaches onEventMainThread.
                    Main1Activity.getMainActivity().scrollToPre();
                }else{
                    // The month is formatted as yyyy-MM before the day is set to the month's
                    // maximum. A cursor on day 31 moved into a 30-day month is clamped to day 30
                    // by Calendar, and because only year and month are read, the range still
                    // covers the whole new month.
                    calMonth.add(Calendar.MONTH, -1);
                    Date theDate = calMonth.getTime();
                    SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM");
                    String start=formatter.format(theDate) ;
                    calMonth.set(Calendar.DAY_OF_MONTH,calMonth.getActualMaximum(Calendar.DATE)) ;
                    log_e(start+"-01"+"-"+start+"-"+calMonth.get(Calendar.DATE));
                    start_date_month=start+"-01" ;
                    end_date_month=start+"-"+calMonth.get(Calendar.DATE) ;
                    start_date=start_date_month ;
                    end_date=end_date_month ;
                    tvTime.setText(start_date_month+"~"+end_date_month.substring(5));
                    getInfor();
                }
                break;
            // Same three branches as the left arrow, stepping forward by one day, one week through
            // the main activity, or one month.
            case R.id.iv_right:
                if(rbDay.isChecked()){
                    calDay.add(Calendar.DATE, 1);
                    Date theDate = calDay.getTime();
                    SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd");
                    String start=formatter.format(theDate) ;
                    tvTime.setText(start);
                    start_date_day=start ;
                    end_date_day=start ;
                    start_date=start_date_day ;
                    end_date=end_date_day ;
                    getInfor();
                }else if(rbWeek.isChecked()){
                    Main1Activity.getMainActivity().scrollToNext();
                }else{
                    calMonth.add(Calendar.MONTH, 1);
                    Date theDate = calMonth.getTime();
                    SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM");
                    String start=formatter.format(theDate) ;
                    calMonth.set(Calendar.DAY_OF_MONTH,calMonth.getActualMaximum(Calendar.DATE)) ;
                    log_e(start+"-01"+"-"+start+"-"+calMonth.get(Calendar.DATE));
                    start_date_month=start+"-01" ;
                    end_date_month=start+"-"+calMonth.get(Calendar.DATE) ;
                    start_date=start_date_month ;
                    end_date=end_date_month ;
                    tvTime.setText(start_date_month+"~"+end_date_month.substring(5));
                    getInfor();
                }
                break;
        }
    }


    /**
     * Sends the token, timetype and active range as POST parameters, with a loading indicator
     * shown first. Each of the three callbacks hides the indicator before doing anything else.
     */
    void getInfor(){
        if(user==null) return ;
        String token=user.getToken() ;
        showLoading();
        OKHttpUtils.newBuilder().url(BaseConfig.DATA_GET).post()
                .addParam("token",token)
                .addParam("timetype",timetype)
                .addParam("starttime", start_date)
                .addParam("endtime", end_date)
                .logParams().build().enqueue(new OKHttpCallBack<BaseModel<ShuJu>>() {
            @Override
            public void onSuccess(BaseModel<ShuJu> data) {
                hideLoading();
                if(data.isSuccess()){
                    // The total amount is shown as it arrives, through string concatenation.
                    tvMoney.setText(data.getData().getAmount()+"");
                    // The category text views and the pie are updated only when the list is
                    // present; otherwise they keep their previous contents.
                    if(data.getData().getList()!=null){
                        ShuJu.Infor infor=data.getData().getList() ;
                        tvXindan.setText("课程金额："+infor.getCourse());
                        tvXudan.setText("组合包金额："+infor.getZuhebao());
                        tvDingdan.setText("组合套餐："+infor.getSetmeal());
                        aaChartModelPie=configurePieChart(infor) ;
                        aaChartViewPie.aa_drawChartWithChartModel(aaChartModelPie);
                    }
                    // The date and price lists are copied into pre-sized arrays for the chart API.
                    // Both lists must be non-null here, or a NullPointerException occurs.
                    String []xydata=new String[data.getData().getDate().size()];
                    xydata=data.getData().getDate().toArray(xydata);
                    Float []ydata=new Float[data.getData().getPrice().size()];
                    ydata=data.getData().getPrice().toArray(ydata) ;
                    aaChartModel =configureAAChartModel(xydata,ydata);
                    aaChartView.aa_drawChartWithChartModel(aaChartModel);
                }else{
                    // A message containing the token wording in this condition is replaced with a
                    // fixed login prompt; any other message is shown as it is.
                    if(data.getMsg().contains("登录令牌")) showToast("请登录");
                    else showToast(data.getMsg());
                }
            }

            // A response error shows and logs the numeric code. The current views and charts are
            // left as they were.
            @Override
            public void onError(int code) {
                hideLoading();
                showToast("onError:"+code);
                log_e("onError:"+code);
            }

            // A network failure shows a fixed connection error and logs the exception text.
            @Override
            public void onFailure(Call call, IOException e) {
                hideLoading();
                showError("网络连接失败");
                log_e("onFailure:"+e.toString());
            }
        });
    }
}
