/*
 * Shows a paged list of student records from the server, filtered by a keyword and a start/end
 * date range. The keyword comes from the search box, and the dates come from two day pickers in a
 * side drawer or from a month picker that covers a whole month. Each trigger sets the pager field
 * to 1 or increments it, then calls getList. getList posts the filters and either replaces or
 * appends to datas, the list given to the adapter. The refresh layout's header and footer are
 * finished from the response callbacks. Failed page loads roll pager back.
 */
package com.obrevik.base.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.adapter.StudentXiaokeAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.ListMode;
import com.obrevik.base.model.StudentXiao;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.utils.YearWeeksUtil;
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
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;

public class StudentXiaokeListActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    StudentXiaokeAdapter adapter;
    @BindView(R.id.tv_right)
    TextView tvRight;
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


    /**
     * One-based page number of the last request. The response callbacks read this field, not
     * getList's parameter, to decide between refresh handling (1) and load-more handling (anything
     * higher).
     */
    int pager = 1;
    /**
     * Passed to the adapter once in initData and afterwards only cleared or appended in place,
     * followed by notifyDataSetChanged.
     */
    ArrayList<StudentXiao.Student> datas = new ArrayList<>();
    String keywords="";
    TimePickerView timePickerView1, timePickerView2;
    /**
     * Both default to today in initData and are sent as statime and endtime. The day pickers
     * format them with BaseUtil.getTime, and the month picker formats them with
     * BaseUtil.getFormatDate.
     */
    String start_date,end_date;
    String start_time, keytype;

    /**
     * Toggles the side filter drawer. The tv_right button opens it, and tv_right_select uses the
     * same toggle to close it before reloading.
     */
    private void openOrCloseDrawer() {
        if (drawerlayout.isDrawerOpen(drawerSelect)) {
            drawerlayout.closeDrawer(drawerSelect);
        } else {
            drawerlayout.openDrawer(drawerSelect);
        }
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }


    @Override
    public void onEventMainThread(EventBusModel event) {
        // A REFRESH_FEEDBACK event reloads from page 1 and keeps the current keyword and date
        // range. Other event types are ignored.
        switch (event.getType()) {
            case REFRESH_FEEDBACK:
                pager = 1;
                getList(pager);
                break;
        }

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back first closes an open filter drawer and only finishes the activity when the
                // drawer is already closed. Returning true consumes the key in both cases.
                if (drawerlayout.isDrawerOpen(drawerSelect)) {
                    drawerlayout.closeDrawer(drawerSelect);
                } else {
                    finish();
                }
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }




    @Override
    protected void initData() {
        tvTitle.setText("学生消课");
        tvRight.setText("筛选");
        start_date = YearWeeksUtil.getToday();
        end_date = YearWeeksUtil.getToday();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads. Returning false lets the editor's
                // default handling of the action still run.
                if (actionId== EditorInfo.IME_ACTION_SEARCH) {
                    keywords=v.getText().toString();
                    pager=1;
                    showLoading();
                    getList(pager);
                }

                return false;
            }
        });
        user = BaseApplication.getInstance().getUser_2();
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh re-reads the search box, so text typed without pressing search
                // still takes effect.
                keywords=etSearch.getText().toString();
                pager = 1;
                getList(pager);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                keywords=etSearch.getText().toString();
                // Load-more advances the page before the request. If the request fails, the
                // callbacks decrement it again, so the same page is retried next time.
                pager++;
                getList(pager);
            }
        });
        adapter = new StudentXiaokeAdapter(mContext, datas);
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {

            }
        });

        // The first load runs with an empty keyword and today's date for both ends of the range.
        pager = 1;
        getList(pager);
        tvStart.setText(start_date);
        tvEnd.setText(end_date);
        // setType shows only the year, month and day columns. Picking a date only updates
        // start_date and the view passed to show(), which is tvStart. Nothing reloads until the
        // drawer's confirm button is pressed.
        timePickerView1 = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                start_date = BaseUtil.getTime(date);
                ((TextView) v).setText(start_date);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .build();

        // Same as the start picker, but writes end_date and tvEnd.
        timePickerView2 = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                end_date = BaseUtil.getTime(date);
                TextView tv= (TextView) v;
                tv.setText(end_date);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .build();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }





    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_xiaoke_list;
    }


    @OnClick({R.id.iv_left, R.id.tv_right_select,R.id.tv_start,R.id.tv_end,R.id.tv_month,R.id.tv_right,R.id.tv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_end:
                timePickerView2.show(tvEnd);
                break;
            case R.id.tv_start:
                timePickerView1.show(tvStart);
                break;
            case R.id.tv_month:
                // Builds a new year/month picker on each click. Selecting a month sets start_date
                // to day 1 and end_date to the last day, updates the three labels, and reloads
                // page 1 immediately without opening the drawer.
                TimePickerView timePickerView3 = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        int year = calendar.get(Calendar.YEAR);
                        // Calendar.MONTH is zero-based, so month is 1 to 12 here. For example,
                        // picking March gives 3, the label shows 3 followed by the month suffix,
                        // and month - 1 passes 2 to getMaxDayOfMonth.
                        int month = calendar.get(Calendar.MONTH) + 1;
                        start_time= BaseUtil.getym(year,month);
                        start_date = BaseUtil.getFormatDate(year, month, 1);
                        end_date = BaseUtil.getFormatDate(year, month, BaseUtil.getMaxDayOfMonth(month - 1));
                        tvMonth.setText(month+"月");
                        tvStart.setText(start_date);
                        tvEnd.setText(end_date);
                        pager = 1;
                        getList(pager);
                    }
                }).setType(new boolean[]{true, true, false, false, false, false})
                        .build();
                timePickerView3.show(tvMonth);
                break;
            case R.id.tv_right:
                openOrCloseDrawer();
                break;
            case R.id.tv_right_select:
                try {
                    // A negative day count means the end date is before the start date. The toast
                    // is shown and the method returns with the drawer still open, so nothing is
                    // reloaded.
                    if (BaseUtil.daysBetween(start_date,end_date)<0){
                        ToastUtils.show("结束时间不能早于开始时间");
                        return;
                    }
                } catch (ParseException e) {

                }

                // The drawer is open at this point because this button sits inside it, so the
                // toggle closes it. Then page 1 is reloaded with the chosen dates.
                showLoading();
                openOrCloseDrawer();
                pager = 1;
                getList(pager);
                break;
            case R.id.tv_search:
                // Unlike the keyboard search action, this button reloads without calling
                // showLoading first.
                keywords=etSearch.getText().toString();
                pager = 1;
                getList(pager);
                break;
        }
    }
    /**
     * Posts the token, keyword, date range and a page size of 30 for the given page. With no
     * logged-in user it only ends the spinners and the loading dialog and sends nothing.
     */
    void getList(int pager) {
        // The user is re-read on every call, so a logout or login after initData is picked up
        // here.
        user = BaseApplication.getInstance().getUser_2();
        if (user==null){
            hideLoading();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        // The parameter pager only fills the "page" value. Every later decision inside the
        // callbacks uses the field.
        String token= user.getToken();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.STUDENT_XIAO)
                .post()
                .addParam("token",token)
                .addParam("title",keywords)
                .addParam("statime",start_date)
                .addParam("endtime",end_date)
                .addParam("limit","30")
                .addParam("page",pager+"")
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<ListMode<ArrayList<StudentXiao.Student>>>>() {
                    @Override
                    public void onSuccess(BaseModel<ListMode<ArrayList<StudentXiao.Student>>> baseModel) {
                        hideLoading();
                        //操作成功状态
                        if (baseModel.isSuccess()) {
                            if (StudentXiaokeListActivity.this.pager==1){
                                datas.clear();
                                // On page 1 the list is replaced. If the page holds fewer than 30
                                // items, the limit sent above, the footer is marked as having no
                                // more data. For example, 12 items means no more pages, while
                                // exactly 30 allows another load-more.
                                if (baseModel.getData().getListItems()!=null && baseModel.getData().getListItems().size()>0){
                                    datas.addAll(baseModel.getData().getListItems());
                                    if (baseModel.getData().getListItems().size()<30){
                                        refreshLayout.finishRefreshWithNoMoreData();
                                    }else {
                                        refreshLayout.finishRefresh();
                                    }
                                }else {
                                    refreshLayout.finishRefreshWithNoMoreData();
                                }
                            }else {
                                // Later pages are appended with the same rule. An empty or null
                                // page ends loading with no more data.
                                if (baseModel.getData().getListItems()!=null && baseModel.getData().getListItems().size()>0){
                                    datas.addAll(baseModel.getData().getListItems());
                                    if (baseModel.getData().getListItems().size()<30){
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }else {
                                        refreshLayout.finishLoadMore();
                                    }
                                }else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }

                        } else {
                            // A server message containing that token phrase is replaced by a
                            // generic login prompt. Any other message is shown as it is.
                            if (baseModel.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(baseModel.getMsg());
                            }

                            // A rejected page 1 still finishes the refresh as successful. A
                            // rejected later page is rolled back, so the next load-more asks for
                            // the same page again.
                            if (StudentXiaokeListActivity.this.pager==1){
                                refreshLayout.finishRefresh(true);
                            }else {
                                StudentXiaokeListActivity.this.pager--;
                                refreshLayout.finishLoadMore(true);
                            }

                        }
                        //刷新列表组件
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(int code) {
                        // An HTTP-level error finishes the spinner as failed and shows the numeric
                        // code to the user as well as logging it.
                        hideLoading();
                        if (StudentXiaokeListActivity.this.pager==1){
                            refreshLayout.finishRefresh(false);
                        }else {
                            StudentXiaokeListActivity.this.pager--;
                            refreshLayout.finishLoadMore(false);
                        }
                        showToast("onError:" + code);
                        log_e("onError:" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure uses the same rollback as onError, but shows a fixed
                        // connection-failure message instead of a code.
                        hideLoading();
                        showError("网络连接失败");
                        if (StudentXiaokeListActivity.this.pager==1){
                            refreshLayout.finishRefresh(false);
                        }else {
                            StudentXiaokeListActivity.this.pager--;
                            refreshLayout.finishLoadMore(false);
                        }
                        log_e("onFailure:" + e.toString());
                    }
                });
    }
}
