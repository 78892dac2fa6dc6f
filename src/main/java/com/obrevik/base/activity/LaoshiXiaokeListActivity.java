/*
 * Shows a paged, pull-to-refresh list of sign-in records for a date range and lets the user sign
 * one record from its row. initData sets today as both ends of the range, wires the refresh and
 * load-more listeners, attaches the adapter and fetches page 1. A side drawer holds two date
 * pickers and a confirm button that reloads from page 1. The pager field holds the current page:
 * it is set to 1 for each fresh load, raised before each load-more, and lowered again when a
 * load-more fails. Signing a row posts to a second endpoint and, on success, reloads page 1.
 */
package com.obrevik.base.activity;

import android.os.Bundle;
import android.view.KeyEvent;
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
import com.obrevik.base.BaseUtil;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.adapter.SignHomeAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.ListMode;
import com.obrevik.base.model.Sign;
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
import java.util.Date;

import okhttp3.Call;

/**
 * 老师考勤签到
 */
public class LaoshiXiaokeListActivity  extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_laoshi_xiaoke_list;
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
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
     * The adapter shares the datas list, so changes to datas appear only after
     * notifyDataSetChanged.
     */
    SignHomeAdapter adapter;

    ArrayList<Sign.Student3> datas = new ArrayList<>();

    /**
     * This is the one-based number of the last requested page. Failure handlers in getList read
     * this field to choose between refresh and load-more handling, and they roll it back.
     */
    int pager = 1;

    /**
     * Sent as statime and endtime. Both start as today and change only through the two pickers,
     * formatted by BaseUtil.getTime.
     */
    String start_date, end_date;

    TimePickerView timePickerView1, timePickerView2;

    /**
     * Back closes the filter drawer if it is open and otherwise finishes the activity. It returns
     * true so the system does not also handle the key, and other keys go to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //自己写我们返回键要做的操作
                if (drawerlayout.isDrawerOpen(drawerSelect)) {
                    drawerlayout.closeDrawer(drawerSelect);
                } else {
                    finish();
                }

                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onEventMainThread(EventBusModel eventBusModel) {
        switch (eventBusModel.getType()) {
        }
    }

    /**
     * Used both by the filter button and after a filter is confirmed.
     */
    private void openOrCloseDrawer() {
        if (drawerlayout.isDrawerOpen(drawerSelect)) {
            drawerlayout.closeDrawer(drawerSelect);
        } else {
            drawerlayout.openDrawer(drawerSelect);
        }
    }

    @Override
    protected void initData() {
        tvTitle.setText("老师签到");
        tvRight.setText("筛选");

        start_date = YearWeeksUtil.getToday();
        end_date = YearWeeksUtil.getToday();

        // Loaded here so that sign has a user before the first list reply arrives; getList reads
        // it again on every call.
        user = BaseApplication.getInstance().getUser_2();

        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));

        // A pull-down restarts at page 1, which makes the reply replace datas instead of appending
        // to it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                pager = 1;
                getList(pager);
            }
        });
        // A pull-up raises the page before the request. If that request fails, the failure
        // handlers step it back so the next pull asks for the same page again.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                pager++;
                getList(pager);
            }
        });

        // ok(i) receives a row index and signs the record at that position in datas, passing its
        // id and its class start and end times.
        adapter = new SignHomeAdapter(mContext, datas) {
            @Override
            public void ok(int i) {
                sign(datas.get(i).getId(), datas.get(i).getClassstatime(), datas.get(i).getClassendtime());
            }
        };

        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);

        pager = 1;

        getList(pager);

        // The labels show the initial range, and each picker later writes into the view it was
        // shown for.
        tvStart.setText(start_date);
        tvEnd.setText(end_date);

        // The boolean array enables year, month and day and turns off hour, minute and second, so
        // only a date is picked. The view passed to show() comes back as v, which is why it is
        // cast to TextView here.
        timePickerView1 = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                start_date = BaseUtil.getTime(date);
                ((TextView) v).setText(start_date);
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
        timePickerView2 = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                end_date = BaseUtil.getTime(date);
                ((TextView) v).setText(end_date);
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind creates LaoshiXiaokeListActivity_ViewBinding, which fills the @BindView
        // fields and routes the listed clicks to onClick.
        ButterKnife.bind(this);
    }

    /**
     * These five ids match the five views the binding class attaches listeners to.
     */
    @OnClick({R.id.iv_left, R.id.tv_right, R.id.tv_right_select, R.id.tv_start, R.id.tv_end})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_end:
                timePickerView2.show(tvEnd);
                break;
            case R.id.tv_start:
                timePickerView1.show(tvStart);
                break;
            case R.id.tv_right_select:
                // A negative result from daysBetween shows a toast and returns, which leaves the
                // drawer open and loads nothing. If either date fails to parse, the exception is
                // swallowed and the load goes ahead.
                try {
                    if (BaseUtil.daysBetween(start_date, end_date) < 0) {
                        ToastUtils.show("结束时间不能早于开始时间");
                        return;
                    }
                } catch (ParseException e) {
                }
                // The loader is shown only on this filter path, and every getList callback hides
                // it.
                showLoading();
                openOrCloseDrawer();
                pager = 1;
                getList(pager);
                break;
            // The filter button only toggles the drawer, so new dates take effect only once
            // tv_right_select is tapped.
            case R.id.tv_right:
                openOrCloseDrawer();
                break;
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Loads one page of up to 30 sign-in records between start_date and end_date. With no
     * logged-in user it sends nothing and stops the loader and the refresh spinner.
     */
    void getList(int pager) {
        // Read again on each call, so the current value of getUser_2 is always the one used.
        user = BaseApplication.getInstance().getUser_2();
        if (user == null) {
            hideLoading();
            refreshLayout.finishRefresh();
            return;
        }
        String token = user.getToken();
        // The limit of 30 must match the 30 used in onSuccess to decide whether more pages exist.
        // The page is sent as the text form of the one-based pager argument.
        OKHttpUtils.newBuilder()
                .url(BaseConfig.SIGN_HOME_LIST)
                .post()
                .addParam("token", token)
                .addParam("limit", "30")
                .addParam("statime", start_date)
                .addParam("endtime", end_date)
                .addParam("page", "" + pager)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<ListMode<ArrayList<Sign.Student3>>>>() {

                    @Override
                    public void onSuccess(BaseModel<ListMode<ArrayList<Sign.Student3>>> model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            // This reads the pager argument, so the page this reply was requested
                            // for decides replace or append.
                            if (pager == 1) {
                                datas.clear();
                                if (model.getData().getListItems() != null && model.getData().getListItems().size() > 0) {
                                    datas.addAll(model.getData().getListItems());
                                    // A short first page means there is no more data. For example,
                                    // 12 items turns load-more off at once, while exactly 30
                                    // leaves it on, so a total of 30 costs one more request that
                                    // comes back empty and then ends loading.
                                    if (model.getData().getListItems().size() < 30) {
                                        refreshLayout.finishRefreshWithNoMoreData();
                                        refreshLayout.setNoMoreData(true);
                                    } else {
                                        refreshLayout.finishRefresh();
                                    }
                                } else {
                                    // An empty first page leaves datas cleared, so the list shows
                                    // no rows.
                                    refreshLayout.finishRefreshWithNoMoreData();
                                }
                            } else {
                                // Later pages only append. An empty page ends loading without
                                // removing the rows already shown.
                                if (model.getData().getListItems() != null && model.getData().getListItems().size() > 0) {
                                    datas.addAll(model.getData().getListItems());

                                    if (model.getData().getListItems().size() < 30) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        refreshLayout.finishLoadMore();
                                    }
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        } else {
                            // When the server refuses, a message containing the fixed text checked
                            // here gets a fixed prompt, and any other message is shown as sent.
                            if (model.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(model.getMsg());
                            }
                            // These failure branches read the field, not the argument. They close
                            // the pending spinner and step back a load-more page so it can be
                            // retried.
                            if (LaoshiXiaokeListActivity.this.pager == 1) {
                                refreshLayout.finishRefresh(true);
                            } else {
                                refreshLayout.finishLoadMore(true);
                                LaoshiXiaokeListActivity.this.pager--;
                            }
                        }

                        // Runs for every server reply, accepted or refused, and redraws the list
                        // from datas.
                        adapter.empty = "暂无数据";
                        adapter.notifyDataSetChanged();

                    }

                    // The code is passed in by OKHttpCallBack. This handler closes the spinner as
                    // failed, rolls back a load-more page, and shows the code in a toast.
                    @Override
                    public void onError(int code) {
                        hideLoading();
                        if (LaoshiXiaokeListActivity.this.pager == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                            LaoshiXiaokeListActivity.this.pager--;
                        }

                        showToast("onError:" + code);
                        log_e("onError:" + code);
                    }


                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        showError("网络连接失败");
                        if (LaoshiXiaokeListActivity.this.pager == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                            LaoshiXiaokeListActivity.this.pager--;
                        }
                        log_e("onFailure:" + e.toString());
                    }
                });
    }

    /**
     * Uses the user stored by the last initData or getList call and returns without any message
     * when it is null.
     */
    void sign(String id, String classstatime, String classendtime) {
        if (user == null) {
            return;
        }
        String token = user.getToken();
        // Every callback below hides this loader.
        showLoading();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.SIGN_HOME_OPR)
                .post()
                .addParam("token", token)
                .addParam("id", id)
                .addParam("classstatime", classstatime)
                .addParam("classendtime", classendtime)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            showToast("操作成功");
                            // After a successful sign, the list reloads from page 1, which
                            // replaces datas with the server's current rows.
                            pager = 1;
                            getList(pager);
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

}
