/*
 * Drives a scheduling form built around a month-only calendar that allows several days to be
 * selected. It also has popups for type, teacher and course, a start–end time range chosen through
 * two chained time pickers, and two counters that step up or down or take a typed number. The
 * activity listens to the calendar for multi-selection, single selection and month changes. Month
 * changes keep a zero-padded "year-month" label in sync with the page shown. The chosen times are
 * held in `start_date` and `end_date`; the other choices live only in the views' text.
 */
package com.obrevik.base.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.obrevik.base.BaseActivity;
import com.obrevik.base.R;
import com.obrevik.base.view.PopInput;
import com.obrevik.base.view.PopSelectType;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ScheduleAddActivity extends BaseActivity implements CalendarView.OnCalendarMultiSelectListener,
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnMonthChangeListener {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_list2)
    RecyclerView rvList2;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_min)
    TextView tvMin;
    @BindView(R.id.tv_max)
    TextView tvMax;
    @BindView(R.id.tv_jia)
    TextView tvJia;
    @BindView(R.id.tv_jia2)
    TextView tvJia2;
    @BindView(R.id.tv_jian)
    TextView tvJian;
    @BindView(R.id.tv_jian2)
    TextView tvJian2;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.tv_next_month)
    TextView tvNextMonth;
    @BindView(R.id.tv_pre_month)
    TextView tvPreMonth;
    @BindView(R.id.tv_cur_month)
    TextView tvCurMonth;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;




    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected void initData() {
        // Locks the calendar to its month view.
        calendarLayout.setModeOnlyMonthView();
        // One object serves all three calendar listener roles, so the callbacks below receive
        // every selection and paging event.
        calendarView.setOnCalendarMultiSelectListener(this);
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(this);
        tvTitle.setText("排课");
        tvRight.setText("");

        // Pads single-digit months, so month 3 shows as the year followed by `-03` while month 11
        // shows `-11`.
        if(calendarView.getCurMonth()<10){
            tvCurMonth.setText(calendarView.getCurYear()+"-0"+calendarView.getCurMonth());
        }else{
            tvCurMonth.setText(calendarView.getCurYear()+"-"+calendarView.getCurMonth());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @OnClick({R.id.iv_left, R.id.tv_right, R.id.tv_type, R.id.tv_course, R.id.tv_teacher, 2131297009, R.id.tv_time, R.id.tv_jian, R.id.tv_jia, R.id.tv_jian2, R.id.tv_jia2, R.id.bt_ok, R.id.tv_pre_month, R.id.tv_next_month, R.id.tv_min, R.id.tv_max})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_next_month:
                // Only pages the calendar; the label follows through `onMonthChange`.
                calendarView.scrollToNext(true);
                break;
            case R.id.tv_pre_month:
                calendarView. scrollToPre();
                break;
            case R.id.tv_type:
                // All three pickers load adapter 0 and keep only the displayed text; `select_id`
                // is discarded.
                PopSelectType typePop = new PopSelectType(mContext) {
                    @Override
                    public void ok(String select_id, String select_text) {
                        tvType.setText(select_text);
                    }
                };
                typePop.setAdapter(0);
                typePop.show();
                break;
            case R.id.tv_teacher:
                PopSelectType teacherPop = new PopSelectType(mContext) {
                    @Override
                    public void ok(String select_id, String select_text) {
                        tvTeacher.setText(select_text);
                    }
                };
                teacherPop.setAdapter(0);
                teacherPop.show();
                break;
            case R.id.tv_course:
                PopSelectType coursePop = new PopSelectType(mContext) {
                    @Override
                    public void ok(String select_id, String select_text) {
                        tvCourse.setText(select_text);
                    }
                };
                coursePop.setAdapter(0);
                coursePop.show();
                break;
            case R.id.tv_time:

                // The start picker's callback opens the end picker, so the label reads `start~end`
                // only after both are chosen. If the second picker is dismissed, `start_date`
                // stays set while the label is unchanged. The type array shows only the hour and
                // minute columns.
                new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        start_date=getTime(date);
                        new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                end_date=getTime(date);
                                tvTime.setText(start_date+"~"+end_date);
                            }
                        }).setTitleText("结束时间")
                                .setType(new boolean[]{false, false, false, true, true, false})
                                .build().show(tvTime);
                    }
                }).setTitleText("开始时间").setType(new boolean[]{false, false, false, true, true, false})
                        .build().show(tvTime);
                break;
            case R.id.tv_jia:
                // Assumes the counter text holds an integer; it rises by one with no upper limit.
                int min=Integer.parseInt(tvMin.getText().toString());
                tvMin.setText(String.valueOf(min+1));
                break;
            case R.id.tv_min:
                new PopInput(mContext){
                    @Override
                    public void ok(String x) {
                        // The typed value replaces the counter text as entered; the step buttons
                        // parse it later.
                        tvMin.setText(x);
                    }
                }.setInputType(InputType.TYPE_CLASS_NUMBER).show();
                break;
            case R.id.tv_jian:
                // Decrements only from 2 upward, so the floor is 1: 2 becomes 1, and 1 stays 1.
                min=Integer.parseInt(tvMin.getText().toString());
                if(min>=2)
                    tvMin.setText(String.valueOf(min-1));
                break;
            case R.id.tv_jia2:
                int max=Integer.parseInt(tvMax.getText().toString());
                tvMax.setText(String.valueOf(max+1));
                break;
            case R.id.tv_max:
                new PopInput(mContext){
                    @Override
                    public void ok(String x) {
                        tvMax.setText(x);
                    }
                }.setInputType(InputType.TYPE_CLASS_NUMBER).show();
                break;
            case R.id.tv_jian2:
                // Same floor of 1 as the first counter.
                max=Integer.parseInt(tvMax.getText().toString());
                if(max>=2)
                    tvMax.setText(String.valueOf(max-1));
                break;

        }
    }
    /**
     * Both hold `HH:mm` text set by the chained time pickers and stay null until a time is picked.
     */
    String start_date;
    String end_date;
    /**
     * Formats in 24-hour form with the default time zone, so 2:05 in the afternoon becomes
     * `14:05`.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    @Override
    public void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize) {
        log_e("onCalendarMultiSelect:"+calendar.toString());
        tvDate.setText("已选"+calendarView.getMultiSelectCalendars().size()+"天");
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        log_e("onCalendarSelect:"+calendar.toString());
    }

    /**
     * Out-of-range picks and selections beyond the size limit are ignored.
     */
    @Override
    public void onCalendarMultiSelectOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onMultiSelectOutOfSize(Calendar calendar, int maxSize) {

    }

    @Override
    public void onMonthChange(int year, int month) {
        log_e("onMonthChange: " + year  + "-" + month);
        if(month<10){
            tvCurMonth.setText(year+"-0"+month);
        }else{
            tvCurMonth.setText(year+"-"+month);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule_add;
    }
}
