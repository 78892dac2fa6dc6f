/*
 * Shows a paged, searchable list of homework entries for one category, with a drawer that filters
 * by date range and per-item delete and reply actions. newInstance stores the category in the
 * arguments, and init reads it back, sets up the refresh layout, adapter callbacks, search box and
 * two date pickers, then requests page 1. Every list load goes through getList. It sends the
 * shared keytype, keywords, start_date and end_date fields with a page number, then either
 * replaces or extends datas. A successful delete posts REFRESH_HOMEWORK, which onEventMainThread
 * handles by reloading page 1.
 */
package com.obrevik.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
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
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.BaseFragment;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.BaseUtil;
import com.obrevik.base.EventBusConfig;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.activity.HomeworkInforActivity;
import com.obrevik.base.adapter.HomeWorkAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.GouTong;
import com.obrevik.base.model.ListMode;
import com.obrevik.base.model.User;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.view.PopInput;
import com.hjq.toast.ToastUtils;
import com.mylhyl.circledialog.CircleDialog;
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

import org.greenrobot.eventbus.EventBus;

public class HomeWorkFragment extends BaseFragment {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_search)
    TextView tvSearch;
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
    @BindView(R.id.iv_draw_left)
    ImageView ivDrawLeft;
    /**
     * Category sent as the "classify" parameter of every list request; read from the arguments in
     * init.
     */
    String keytype;
    HomeWorkAdapter adapter;
    /**
     * Backing list shared with the adapter; the click, delete and reply handlers all look entries
     * up in it by adapter position, and getList clears it only when a page-1 reply arrives.
     */
    ArrayList<GouTong.Student> datas = new ArrayList<>();
    User user;


    /**
     * Filter values sent with every list request. They start empty; keywords is refreshed from the
     * search box by the refresh, load-more and search actions, and the dates are set only by the
     * two pickers.
     */
    String keywords= "";
    String start_date= "";
    String end_date= "";
    /**
     * One-based page counter; reset to 1 by refresh, search, the drawer confirm and the refresh
     * event, and raised by load-more.
     */
    int pager = 1;

    /**
     * init calls getString on getArguments() with no null check, so the fragment has to be created
     * through this method for the category to be present.
     */
    public static HomeWorkFragment newInstance(String keytype) {
        HomeWorkFragment fragment = new HomeWorkFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keytype", keytype);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homework;
    }

    @Override
    protected void initData() {

    }



    /**
     * The listeners and adapter are attached before the first getList call so that the reply can
     * finish the refresh state and fill the list; the pickers are built afterwards and are only
     * needed once a date label is clicked.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        tvSearch.setText("筛选");
        user = BaseApplication.getInstance().getUser_2();
        keytype = getArguments().getString("keytype");
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reading the box here means a pull-to-refresh also applies text typed but never
                // submitted with the search key.
                keywords= etSearch.getText().toString();
                pager = 1;
                getList(pager);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                keywords= etSearch.getText().toString();
                // The page number is advanced before the request and is rolled back if the
                // request fails.
                pager += 1;
                getList(pager);
            }
        });

        // Anonymous adapter subclass that supplies the delete, like and reply actions for a row at
        // a given position.
        adapter = new HomeWorkAdapter(getActivity(), datas) {
            @Override
            public void remove(int position) {
                // The id is read before the dialog opens, so the confirm callback deletes the
                // entry that was tapped even though it runs later.
                final String id = datas.get(position).getId();
                new CircleDialog.Builder()
                        .setText("确定要删除该作业")
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Nothing is removed from datas here; the row disappears only when
                                // the REFRESH_HOMEWORK event posted by deleteBlog reloads page 1.
                                deleteBlog(id);
                            }
                        })
                        .setNegative("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show(HomeWorkFragment.this.getActivity().getSupportFragmentManager());
            }

            @Override
            public void good(int position) {
                ToastUtils.show("赞");
            }

            @Override
            public void reply(int position) {
                PopInput popInput = new PopInput(HomeWorkFragment.this.getActivity()) {
                    @Override
                    public void ok(String inputString) {
                        // Empty input shows a toast and keeps the popup's result unsent; otherwise
                        // the entry id is looked up in datas at the moment OK is pressed.
                        if (BaseFragment.isNull(inputString)) {
                            ToastUtils.show("请输入内容");
                        } else {

                            getReply(datas.get(position).getId(), inputString);

                        }
                    }
                };
                popInput.setInputType(InputType.TYPE_CLASS_TEXT);
                popInput.show();
            }
        };

        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getActivity(), HomeworkInforActivity.class);
                intent.putExtra("id", datas.get(position).getId());
                startActivity(intent);

            }


        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action starts a query. Returning false leaves the
                // event unconsumed, so the editor still runs its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {


                    keywords = v.getText().toString();
                    pager = 1;
                    // showLoading is called here because, unlike a pull-to-refresh, a keyboard
                    // search starts no refresh animation to signal progress.
                    showLoading();
                    getList(pager);

                }
                return false;
            }
        });

        // First load: page 1 with empty keywords and dates, since none have been set yet.
        getList(pager);
        // Both dates are still empty at this point, so the drawer labels start blank.
        tvStart.setText(start_date);
        tvEnd.setText(end_date);

        // setType enables year, month and day only, so the picker selects a date without a time.
        // The view v passed to the callback is the label given to show(), which is how the chosen
        // date reaches tvStart.
        timePickerView1 = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The formatted string is both sent as sta_time and compared in the drawer's
                // daysBetween check, so its format must suit both uses.
                start_date = BaseUtil.getTime(date);
                ((TextView) v).setText(start_date);
            }
        })

                .setType(new boolean[]{true, true, true, false, false, false})
                .build();

        timePickerView2 = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                end_date = BaseUtil.getTime(date);
                ((TextView) v).setText(end_date);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .build();
    }


    /**
     * Toggles the filter drawer; both the drawer icon and the filter text call this.
     */
    private void openOrCloseDrawer() {
        if (drawerlayout.isDrawerOpen(drawerSelect)) {
            drawerlayout.closeDrawer(drawerSelect);
        } else {
            drawerlayout.openDrawer(drawerSelect);
        }
    }

    @Override
    public void onEventMainThread(EventBusModel event) {
        // Only REFRESH_HOMEWORK is handled. It reloads page 1 with the current filters and without
        // a loading dialog, and other event types are ignored.
        switch (event.getType()) {
            case REFRESH_HOMEWORK:
                pager =1 ;
                getList(pager);
                break;
        }
    }



    /**
     * Reloads the user on every call, so a login made after init is picked up. With no user, the
     * loading indicator and refresh and load-more animations are stopped and no request is sent.
     */
    void getList( int page) {
        // Each request carries the current filter fields, so a load-more after editing the search
        // box fetches the next page of the new keyword.
        user = BaseApplication.getInstance().getUser_2();
        if (user == null) {
            hideLoading();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }

        String token = user.getToken();

        // The limit of 30 is paired with the size checks below. For example, a 30-item reply
        // leaves load-more enabled, while a 12-item reply marks the list as having no more data.
        OKHttpUtils.newBuilder()
                .url(BaseConfig.HOMEWORK_LIST).post()
                .addParam("token", token)
                .addParam("classify", keytype)
                .addParam("title", keywords)
                .addParam("sta_time", start_date)
                .addParam("end_time", end_date)

                .addParam("limit", "30")
                .addParam("page", page + "")
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<ListMode<ArrayList<GouTong.Student>>>>() {
                    @Override
                    public void onSuccess(BaseModel<ListMode<ArrayList<GouTong.Student>>> model) {
                        hideLoading();
                        if (model.isSuccess()) {

                            // This reads the page argument, so the branch follows the page this
                            // reply belongs to.
                            if (page == 1) {
                                // The list is cleared only when a page-1 reply arrives, so the old
                                // rows stay visible while a refresh is in flight.
                                datas.clear();
                                // An empty or null list on page 1 still clears datas and disables
                                // further loading, which leaves the list empty.
                                if (model.getData().getListItems() != null
                                        && model.getData().getListItems().size() > 0) {
                                    datas.addAll(model.getData().getListItems());

                                    if (model.getData().getListItems().size() < 30) {
                                        refreshLayout.finishRefreshWithNoMoreData();
                                    } else {
                                        refreshLayout.finishRefresh();
                                    }

                                } else {
                                    refreshLayout.finishRefreshWithNoMoreData();
                                }

                            } else {
                                // Later pages are appended after the rows already shown.
                                if (model.getData().getListItems() != null
                                        && model.getData().getListItems().size() > 0) {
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
                            // A rejection whose message contains the login-token phrase is
                            // reported as a request to log in; any other rejection shows the
                            // server's message as is.
                            if (model.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(model.getMsg());
                            }
                            // On a rejection after page 1, pager goes back by one so the next
                            // load-more asks for the same page again. For example, if page 3 is
                            // rejected, pager becomes 2 and the next load-more sends 3.
                            // finishLoadMore(true) ends the animation as a completed load.
                            if (pager == 1) {
                                refreshLayout.finishRefresh(true);
                            } else {
                                pager -= 1;
                                refreshLayout.finishLoadMore(true);
                            }
                        }
                        // Runs after both accepted and rejected replies, redrawing the list from
                        // datas.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int statusCode) {
                        hideLoading();
                        if (pager == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            pager -= 1;
                            refreshLayout.finishLoadMore(false);
                        }
                        showToast("onError:" + statusCode);
                        log_e("onError:" + statusCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        showError("网络连接失败");
                        if (pager == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            pager -= 1;
                            refreshLayout.finishLoadMore(false);
                        }
                        log_e("onFailure:" + e.toString());
                    }
                });
    }

    /**
     * Uses the user loaded by init or the last getList and returns silently when it is null. The
     * reply is posted with type "2" and pid "0". On success only a toast is shown; datas and the
     * list are left unchanged.
     */
    void getReply(String blog_id, String content) {

        if (user == null) {
            return;
        }
        String token = user.getToken();

        showLoading();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.REPLY_ADD).post()
                .addParam("token", token)
                .addParam("interact_id", blog_id)
                .addParam("type", "2")
                .addParam("content", content)
                .addParam("pid", "0")
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            showToast("评论成功");
                        } else {
                            if (model.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(model.getMsg());
                            }
                        }

                    }

                    @Override
                    public void onError(int statusCode) {
                        hideLoading();
                        showToast("onError:" + statusCode);
                        log_e("onError:" + statusCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        showError("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }
                });
    }

    /**
     * Returns silently when no user is loaded. On success it posts REFRESH_HOMEWORK, which
     * onEventMainThread turns into a page-1 reload; on rejection or failure the list stays as it
     * was.
     */
    void deleteBlog(String blog_id) {

        if (user == null) {
            return;
        }
        String token = user.getToken();

        showLoading();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.BLOG_DELETE).post()
                .addParam("token", token)
                .addParam("id", blog_id)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            showToast("删除成功");
                            EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_HOMEWORK));
                        } else {
                            if (model.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(model.getMsg());
                            }
                        }

                    }

                    @Override
                    public void onError(int statusCode) {
                        hideLoading();
                        showToast("onError:" + statusCode);
                        log_e("onError:" + statusCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        showError("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }
                });
    }

    /**
     * Date pickers for the drawer's start and end labels, created in init.
     */
    TimePickerView timePickerView1, timePickerView2;

    /**
     * Both the filter text and the drawer icon toggle the drawer. drawer_select is routed here as
     * well but matches no case, so clicking it does nothing.
     */
    @OnClick({R.id.tv_search, R.id.tv_right_select, R.id.tv_start, R.id.tv_end, R.id.drawer_select, R.id.iv_draw_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_draw_left:
                openOrCloseDrawer();
                break;
            case R.id.tv_search:
                openOrCloseDrawer();
                break;
            case R.id.tv_right_select:
                try {
                    // A negative day count means the end date is before the start date; the toast
                    // is shown and no request is sent. If daysBetween throws ParseException, the
                    // check is skipped and the search still runs.
                    if (BaseUtil.daysBetween(start_date,end_date)<0) {
                        ToastUtils.show("结束时间不能早于开始时间");
                        return;
                    }
                } catch (ParseException e) {

                }

                // Closes the drawer and reloads page 1 with the chosen dates. keywords keeps its
                // last value instead of being read from the search box again.
                showLoading();
                openOrCloseDrawer();
                pager =1;
                getList(pager);
                break;
            case R.id.tv_start:
                // Passing the label to show() makes it the view handed to onTimeSelect, which
                // writes the chosen date into it.
                timePickerView1.show(tvStart);
                break;
            case R.id.tv_end:
                timePickerView2.show(tvEnd);
                break;
        }
    }
}
