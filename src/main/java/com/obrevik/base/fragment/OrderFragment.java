/*
 * Shows one month of orders for the logged-in user in a paged, pull-to-refresh list. The keytype
 * argument ("1" to "4") picks the list endpoint, the filter control shown and the detail screen
 * opened on tap. init sets the current month, wires the refresh header and footer to getList, and
 * loads page 1. The month picker, the type popups and REFRESH_ORDER events all reset pager to 1
 * and call getList again. getList posts token, month, a page size of 30, the page and an optional
 * filter, and its callback then replaces or extends the shared datas list and closes the matching
 * refresh or load-more animation; pager, month, type and type1 are fields that getList reads, so
 * callers set them before calling it.
 */
package com.obrevik.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.BaseFragment;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.BaseUtil;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.activity.OrderCourseBaoInforActivity;
import com.obrevik.base.activity.OrderCourseInforActivity;
import com.obrevik.base.activity.OrderCourseTaoInforActivity;
import com.obrevik.base.activity.OrderGoodsInforActivity;
import com.obrevik.base.adapter.OrderAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.CourseType;
import com.obrevik.base.model.ListMode;
import com.obrevik.base.model.Order;
import com.obrevik.base.model.User;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.view.PopCourseType;
import com.obrevik.base.view.PopOrderType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;

public class OrderFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_infor)
    TextView tvInfor;
    /**
     * Rows shown by the adapter. The same list object is handed to OrderAdapter, so it is only
     * cleared and appended to, never reassigned, and notifyDataSetChanged follows each successful
     * or rejected response.
     */
    ArrayList<Order.Student> datas = new ArrayList<>();
    OrderAdapter adapter;
    /**
     * 1-based number of the page last requested. Load-more increments it before the request, and
     * every failure path decrements it again, so the next attempt asks for the same page.
     */
    int pager = 1;
    User user;
    /**
     * Read from the arguments in init; "1" to "4" select the endpoint, the filter control and the
     * detail activity.
     */
    String keytype;
    /**
     * Formatted first and last day of the chosen month, built from the year, the month and the day
     * count returned by BaseUtil.getMaxDayOfMonth.
     */
    String start_time, end_time;
    /**
     * Sent with every request as yyyy-MM text from getTime; init sets it to the current month and
     * the picker sets it to the chosen one.
     */
    String month = "";

    /**
     * Stores keytype in the arguments Bundle so init can read it back; with the plain constructor
     * getArguments() would be null and init would throw.
     */
    public static OrderFragment newInstance(String keytype) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keytype", keytype);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onEventMainThread(EventBusModel str) {
        // A REFRESH_ORDER event reloads page 1 with the current month and filters; other event
        // types are ignored.
        switch (str.getType()) {
            case REFRESH_ORDER:
                pager = 1;
                getList(1);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        int iYear = calendar.get(Calendar.YEAR);
        int iMonth = calendar.get(Calendar.MONTH) + 1;//Calendar 的月份从0开始
        // getMaxDayOfMonth is passed the 0-based month again (iMonth - 1), while getFormatDate
        // takes the 1-based one.
        int maxDay = BaseUtil.getMaxDayOfMonth(iMonth - 1);
        start_time = BaseUtil.getFormatDate(iYear, iMonth, 1);
        end_time = BaseUtil.getFormatDate(iYear, iMonth, maxDay);
        log_e(start_time + "---" + end_time);
        tvMonth.setText((iMonth) + "月");
        month = getTime(new Date());
        user = BaseApplication.getInstance().getUser_2();
        keytype = getArguments().getString("keytype");
        // For "2" the total label stays hidden at first, because onClick only shows it once a
        // non-empty type1 has been picked.
        if (keytype.equals("1")) {
            URL = BaseConfig.ORDER_COURSE_LIST;
            tvSelect.setVisibility(View.VISIBLE);
        } else if (keytype.equals("2")) {
            tvSelect.setVisibility(View.VISIBLE);
            URL = BaseConfig.ORDER_GOODS_LIST;
            tvInfor.setVisibility(View.INVISIBLE);
        } else if (keytype.equals("3")) {
            URL = BaseConfig.ORDER_ZUHEBAO_LIST;
            tvSelect.setVisibility(View.INVISIBLE);
        } else if (keytype.equals("4")) {
            URL = BaseConfig.ORDER_ZUHETAO_LIST;
            tvSelect.setVisibility(View.INVISIBLE);
        }
        // Both listeners share pager: refresh resets it to 1 and load-more advances it, and
        // getList's callback uses it to choose between replacing and appending.
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                getList(pager);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pager++;
                getList(pager);
            }
        });
        adapter = new OrderAdapter(getActivity(), datas, keytype);
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {

                // Each keytype opens its own detail activity and passes the tapped order's id
                // under "id"; position indexes datas, which is the list the adapter draws.
                if (keytype.equals("1")) {
                    Intent intent = new Intent(mContext, OrderCourseInforActivity.class);
                    intent.putExtra("id", datas.get(position).getId());
                    startActivity(intent);
                } else if (keytype.equals("2")) {
                    Intent intent = new Intent(mContext, OrderGoodsInforActivity.class);
                    intent.putExtra("id", datas.get(position).getId());
                    startActivity(intent);
                } else if (keytype.equals("3")) {
                    Intent intent = new Intent(mContext, OrderCourseBaoInforActivity.class);
                    intent.putExtra("id", datas.get(position).getId());
                    startActivity(intent);
                } else if (keytype.equals("4")) {
                    Intent intent = new Intent(mContext, OrderCourseTaoInforActivity.class);
                    intent.putExtra("id", datas.get(position).getId());
                    startActivity(intent);
                }
            }
        });
        pager = 1;
        getList(1);
    }

    /**
     * The page argument is what gets sent, but the callback branches on the pager field, so
     * callers keep the two equal.
     */
    void getList(int page) {
        // The user is fetched again on every call. With no user, the refresh or load-more spinner
        // is stopped and nothing is sent.
        user = BaseApplication.getInstance().getUser_2();
        if (user == null) {
            refreshLayout.finishRefresh();
            // An unfinished load-more is rolled back one page so the next attempt repeats it.
            if (pager > 1) {
                pager--;
                refreshLayout.finishLoadMore(false);
            }
            return;
        }
        String token = user.getToken();
        // The page size is fixed at 30, and the callback treats a page with fewer than 30 rows as
        // the last one.
        OKHttpUtils.Builder builder = OKHttpUtils.newBuilder().url(URL)
                .post().addParam("token", token).addParam("month", month).addParam("limit", "30").addParam("page", page + "");
        // type comes from the course-type popup and type1 from the order-type popup; both start as
        // empty strings, so an unfiltered request still carries the parameter.
        if (keytype.equals("1")) {
            builder.addParam("type", type);
        }
        if (keytype.equals("2")) {
            builder.addParam("type1", type1);
        }
        builder.logParams().build().enqueue(new OKHttpCallBack<BaseModel<ListMode<ArrayList<Order.Student>>>>() {
            @Override
            public void onSuccess(BaseModel<ListMode<ArrayList<Order.Student>>> model) {
                hideLoading();
                if (model.isSuccess()) {
                    // For keytype "2" the label depends on type1: "1" shows the total as an amount
                    // in yuan, "2" as points, and an empty type1 leaves the text unchanged while
                    // the label is hidden.
                    if (keytype.equals("2")) {
                        if (!isNull(type1)) {
                            if (type1.equals("1"))
                                tvInfor.setText("订单金额" + model.getData().getPrice() + "元");
                            else if (type1.equals("2"))
                                tvInfor.setText("订单积分" + model.getData().getPrice() + "积分");
                        }
                    } else
                        tvInfor.setText("订单金额" + model.getData().getPrice() + "元");
                    // Example: page 1 returning 30 rows replaces the list and keeps load-more
                    // enabled; page 1 returning 12 rows also replaces it but marks no more data,
                    // so the footer stops requesting.
                    if (pager == 1) {
                        datas.clear();
                        if (model.getData().getListItems() != null && model.getData().getListItems().size() > 0) {
                            datas.addAll(model.getData().getListItems());
                            //覆盖旧数据
                            if (model.getData().getListItems().size() < 30) {
                                //将不会再次触发加载更多事件
                                refreshLayout.finishRefreshWithNoMoreData();
                            } else {
                                refreshLayout.finishRefresh();
                            }
                        } else {//无数据
                            //将不会再次触发加载更多事件
                            refreshLayout.finishRefreshWithNoMoreData();
                        }
                    } else {
                        // Later pages are appended; an empty page or one under 30 rows ends
                        // loading more.
                        if (model.getData().getListItems() != null && model.getData().getListItems().size() > 0) {
                            datas.addAll(model.getData().getListItems());
                            if (model.getData().getListItems().size() < 30) {
                                //将不会再次触发加载更多事件
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        } else {//无数据
                            //将不会再次触发加载更多事件
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // A message containing the login-token text is replaced by a please-log-in
                    // toast; any other server message is shown as it is.
                    if (model.getMsg().contains("登录令牌"))
                        showToast("请登录");
                    else
                        showToast(model.getMsg());
                    // Server rejections close the animation as finished (true), whereas onError
                    // and onFailure pass false.
                    if (pager == 1) {
                        refreshLayout.finishRefresh(true);
                    } else {
                        pager--;
                        refreshLayout.finishLoadMore(true);
                    }
                }
                // Runs after both the success and the rejection branch, so the list view matches
                // the cleared or appended data.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code) {
                hideLoading();
                // Same page rollback as the rejection branch, but the animation is closed as
                // failed.
                if (pager == 1) {
                    refreshLayout.finishRefresh(false);
                } else {
                    pager--;
                    refreshLayout.finishLoadMore(false);
                }
                showToast("onError:" + code);
                log_e("onError:" + code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure shows a connection-failed message and then rolls pager back
                // just as onError does.
                hideLoading();
                showError("网络连接失败");
                if (pager == 1) {
                    refreshLayout.finishRefresh(false);
                } else {
                    pager--;
                    refreshLayout.finishLoadMore(false);
                }
                log_e("onFailure:" + e.toString());
            }
        });

    }

    /**
     * URL is set once in init from keytype; type and type1 hold the ids picked in the popups and
     * start out empty.
     */
    String URL, type = "", type1 = "";
    /**
     * Built on first use and reused afterwards, whereas the goods popup is created anew on each
     * click.
     */
    PopCourseType popCourseType;

    @OnClick({R.id.tv_month, R.id.tv_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_month: {
                // The setType flags enable only year and month, so the picker offers no day or
                // time.
                TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {

                        // Recomputes the same month values as init for the chosen date, then
                        // reloads page 1 for that month.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        int iYear = calendar.get(Calendar.YEAR);
                        int iMonth = calendar.get(Calendar.MONTH) + 1;//Calendar 的月份从0开始
                        int maxDay = BaseUtil.getMaxDayOfMonth(iMonth - 1);
                        start_time = BaseUtil.getFormatDate(iYear, iMonth, 1);
                        end_time = BaseUtil.getFormatDate(iYear, iMonth, maxDay);
                        log_e(start_time + "---" + end_time);
                        tvMonth.setText((iMonth) + "月");
                        month = getTime(date);
                        pager = 1;
                        getList(pager);
                    }
                }).setType(new boolean[]{true, true, false, false, false, false}).build();
                pvTime.show(tvMonth);
            }
            break;
            case R.id.tv_select: {
                // Only keytypes "1" and "2" open a popup; init hides tv_select for "3" and "4".
                if (keytype.equals("1")) {
                    if (popCourseType == null) {
                        popCourseType = new PopCourseType(mContext) {

                            @Override
                            public void ok(CourseType type1) {
                                // The parameter named type1 here is the chosen CourseType, not the
                                // field type1; its id goes into the field type.
                                tvSelect.setText(type1.getName());
                                type = type1.getId();
                                pager = 1;
                                // showLoading is paired with hideLoading in each of getList's
                                // callbacks.
                                showLoading();
                                getList(pager);
                            }
                        };
                    }
                    popCourseType.show();
                } else if (keytype.equals("2")) {
                    new PopOrderType(getActivity()) {
                        @Override
                        public void ok(String type3, String name) {
                            tvSelect.setText(name);
                            type1 = type3;
                            // An empty choice hides the total label, because onSuccess writes that
                            // label only when type1 is set.
                            if (isNull(type1))
                                tvInfor.setVisibility(View.INVISIBLE);
                            else
                                tvInfor.setVisibility(View.VISIBLE);
                            pager = 1;
                            showLoading();
                            getList(pager);
                        }
                    }.show(tvSelect);
                }
            }
            break;
        }
    }

    /**
     * The pattern yyyy-MM yields a four-digit year, a hyphen and a two-digit month (March gives
     * "-03" after the year), which is the form the month parameter is sent in.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }
}
