/*
 * Shows a weekly schedule list with a week-only calendar strip, a paged list filled by a POST
 * request, and a side drawer with start and end date pickers for a custom range. The shared fields
 * start_date, end_date and pager carry the query. Week changes, drawer confirmation,
 * pull-to-refresh and load-more each set these fields and then call getList, which reads them when
 * building the request. Responses land in datas, the list the adapter was built on, so the adapter
 * is only notified and never replaced. Page 1 replaces datas, later pages append, and a failed
 * later page rolls pager back so the same page is asked for again.
 */
package com.obrevik.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.BaseUtil;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.adapter.ScheduleAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.ListMode;
import com.obrevik.base.model.Schedule;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.utils.YearWeeksUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 课表
 */
public class ScheduleListActivity extends BaseActivity implements CalendarView.OnWeekChangeListener {

    /**
     * Backing list shared with the adapter; getList clears it for page 1 and appends to it for
     * later pages, then notifies the adapter.
     */
    ArrayList<Schedule.Infor> datas = new ArrayList<>();

    ScheduleAdapter adapter;

    /**
     * Both dates go out as the statime and endtime params; they start as today's value and are
     * overwritten by a week change or a picker selection.
     */
    String start_date;       //开始日期
    String end_date;       //结束日期
    /**
     * Page number of the last request sent, starting at 1; a refresh resets it, load-more
     * increments it before the call, and a failed later page decrements it.
     */
    int pager = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedul_list;
    }

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.iv_date_left)
    ImageView ivDateLeft;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_date_right)
    ImageView ivDateRight;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rv_list2)
    RecyclerView rvList2;
    @BindView(R.id.tv_right_select)
    TextView tvRightSelect;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.drawer_select)
    LinearLayout drawerSelect;
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through the generated
        // ScheduleListActivity_ViewBinding, so the view fields are set from here on.
        ButterKnife.bind(this);
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected void initData() {
        // Restricting the calendar to its week row makes scrolling move a whole week at a time,
        // and each move reaches onWeekChange through the listener set next.
        calendarLayout.setModeOnlyWeekView();
        calendarView.setOnWeekChangeListener(this);
        start_date = YearWeeksUtil.getToday();
        end_date = YearWeeksUtil.getToday();
        tvTitle.setText("课表");
        tvRight.setText("筛选");
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down always restarts from page 1, so the response handler clears datas
                // before adding.
                pager = 1;
                getList(pager);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The field is advanced before the call; if that page fails, the callbacks step it
                // back.
                pager++;
                getList(pager);
            }
        });
        // cancel and ok are per-item actions from ScheduleAdapter; here they only show a toast.
        adapter = new ScheduleAdapter(mContext, datas) {
            @Override
            public void cancel(int position) {
                ToastUtils.show("取消");
            }

            @Override
            public void ok(int position) {
                ToastUtils.show("约课");
            }
        };
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
            }
        });

        // The first load uses today-to-today as the range until a week change or the drawer sets
        // another.
        pager = 1;
        getList(pager);

        tvStart.setText(start_date);
        tvEnd.setText(end_date);
        // The picker hands back the chosen date and the view passed to show(), which is tvStart,
        // so the cast writes the formatted date into that label; setType turns on only the year,
        // month and day wheels.
        timePickerView1 = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                start_date = BaseUtil.getTime(date);
                ((TextView) v).setText(start_date);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        // Works like the start picker but writes end_date and the tvEnd label; neither picker
        // fetches on its own, only the drawer's confirm button does.
        timePickerView2 = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                end_date = BaseUtil.getTime(date);
                ((TextView) v).setText(end_date);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
    }

    /**
     * All seven listed views route here; the tv_start and tv_end cases use the pickers built in
     * initData, so initData must have run before those clicks.
     */
    @OnClick({R.id.iv_left, R.id.tv_start, R.id.tv_end, R.id.tv_right, R.id.tv_right_select, R.id.iv_date_left, R.id.iv_date_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_date_left:
                calendarView.scrollToPre();
                break;
            case R.id.iv_date_right:
                calendarView.scrollToNext();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_start:
                timePickerView1.show(tvStart);
                break;
            case R.id.tv_end:
                timePickerView2.show(tvEnd);
                break;
            case R.id.tv_right:
                openOrCloseDrawer();
                break;
            case R.id.tv_right_select:
                try {
                    // A range whose end falls before its start is rejected before anything is
                    // sent, and the drawer stays open because the return skips the toggle below.
                    if (BaseUtil.daysBetween(start_date, end_date) < 0) {
                        ToastUtils.show("结束时间不能早于开始时间");
                        return;
                    }
                } catch (ParseException e) {
                }
                // The loading dialog shown here is hidden by whichever getList callback runs, or
                // at once when there is no user.
                showLoading();
                // openOrCloseDrawer toggles, so this closes the drawer when it is open.
                openOrCloseDrawer();
                pager = 1;
                getList(pager);
                break;
        }
    }

    /**
     * Built in initData and shown from onClick with their label views.
     */
    TimePickerView timePickerView1;
    TimePickerView timePickerView2;

    /**
     * Toggles the filter drawer; tv_right uses it to open the drawer and the confirm button uses
     * it to close it.
     */
    private void openOrCloseDrawer() {
        if (drawerlayout.isDrawerOpen(drawerSelect)) {
            drawerlayout.closeDrawer(drawerSelect);
        } else {
            drawerlayout.openDrawer(drawerSelect);
        }
    }

    /**
     * weekCalendars holds the days of the newly shown week, first to last, and the first and last
     * entries become the query range. Each Calendar's toString is read as the year in characters
     * 0-3, the month in 4-5 and the day in 6-7, so a yyyyMMdd form becomes yyyy-MM-dd in
     * start_date and end_date.
     */
    @Override
    public void onWeekChange(List<Calendar> weekCalendars) {
        log_e("onWeekChange:" + weekCalendars.get(0).toString());
        String str1 = weekCalendars.get(0).toString();
        String str2 = weekCalendars.get(weekCalendars.size() - 1).toString();
        String s1 = str1.substring(0, 4) + "-" + str1.substring(4, 6) + "-" + str1.substring(6, 8);
        // The header label drops the year from the end date and shows yyyy-MM-dd~MM-dd, while
        // end_date keeps the full yyyy-MM-dd.
        String s2 = str2.substring(4, 6) + "-" + str2.substring(6, 8);
        start_date = s1;
        end_date = str2.substring(0, 4) + "-" + s2;
        log_e(start_date + " --- " + end_date);
        tvDate.setText(s1 + "~" + s2);
        // Any week change restarts paging, so the new week's first page replaces the shown list.
        pager = 1;
        getList(pager);
    }

    /**
     * Sends one page request for the current range at 30 items per page. The pager parameter hides
     * the field, so the callbacks work with the page actually sent. The page size 30 here must
     * match the 30 used in the checks below.
     */
    void getList(final int pager) {
        // Without a logged-in user no request is sent, and the loading dialog and spinners are stopped.
        user = BaseApplication.getInstance().getUser_2();
        if (user == null) {
            hideLoading();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        String token = user.getToken();
        // Parameters are read from the fields at call time, so a date change after sending does
        // not alter this request.
        OKHttpUtils.newBuilder().url(BaseConfig.SCHEDULE_LIST).post()
                .addParam("token", token)
                .addParam("statime", start_date)
                .addParam("endtime", end_date)
                .addParam("limit", "30")
                .addParam("page", "" + pager)
                .logParams().build()
                .enqueue(new OKHttpCallBack<BaseModel<ListMode<ArrayList<Schedule.Infor>>>>() {
                    @Override
                    public void onSuccess(BaseModel<ListMode<ArrayList<Schedule.Infor>>> data) {
                        hideLoading();
                        if (data.isSuccess()) {
                            // This branches on the page number that was sent, not on the field as
                            // it stands when the response arrives.
                            if (pager == 1) {
                                datas.clear();
                                if (data.getData().getListItems() != null && data.getData().getListItems().size() > 0) {
                                    datas.addAll(data.getData().getListItems());
                                    // A full page of 30 means more may exist. A shorter page, such
                                    // as 12 items, marks the end so load-more stops. An empty
                                    // first page also marks the end.
                                    if (data.getData().getListItems().size() < 30) {
                                        refreshLayout.finishRefreshWithNoMoreData();
                                    } else {
                                        refreshLayout.finishRefresh();
                                    }
                                } else {
                                    refreshLayout.finishRefreshWithNoMoreData();
                                }
                            } else {
                                if (data.getData().getListItems() != null && data.getData().getListItems().size() > 0) {
                                    datas.addAll(data.getData().getListItems());
                                    // The same rule applies to appended pages: 30 items keeps
                                    // load-more enabled, while 29 or fewer ends it.
                                    if (data.getData().getListItems().size() < 30) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        refreshLayout.finishLoadMore();
                                    }
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        } else {
                            // A message containing the token phrase is replaced by a login prompt;
                            // any other message is shown as received.
                            if (data.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(data.getMsg());
                            }
                            // A server rejection is still a completed request, so the spinner
                            // finishes with success true, unlike in onError and onFailure below.
                            if (pager == 1)
                                refreshLayout.finishRefresh(true);
                            else {
                                refreshLayout.finishLoadMore(true);
                                // Steps the field back only if nothing has moved it since. For
                                // example, load-more sends page 3 and it fails, so pager goes from
                                // 3 to 2 and the next load-more asks for 3 again. A refresh that
                                // reset pager to 1 in the meantime is left alone.
                                if (ScheduleListActivity.this.pager == pager) ScheduleListActivity.this.pager--;
                            }
                        }
                        // Runs after both outcomes, so a server rejection still redraws the list;
                        // tvCount shows the total rows held, not this page's count.
                        adapter.notifyDataSetChanged();
                        tvCount.setText("" + datas.size());
                    }

                    // Leaves datas, the adapter and the count untouched; only the spinner, the
                    // page rollback and a toast with the code follow.
                    @Override
                    public void onError(int code) {
                        hideLoading();
                        if (pager == 1)
                            refreshLayout.finishRefresh(false);
                        else {
                            refreshLayout.finishLoadMore(false);
                            if (ScheduleListActivity.this.pager == pager) ScheduleListActivity.this.pager--;
                        }
                        showToast("onError:" + code);
                        log_e("onError:" + code);
                    }

                    // Receives the OkHttp call and its IOException and is handled like onError,
                    // except that it shows a connection error instead of a code.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        showError("网络连接失败");
                        if (pager == 1)
                            refreshLayout.finishRefresh(false);
                        else {
                            refreshLayout.finishLoadMore(false);
                            if (ScheduleListActivity.this.pager == pager) ScheduleListActivity.this.pager--;
                        }
                        log_e("onFailure:" + e.toString());
                    }
                });
    }
}
