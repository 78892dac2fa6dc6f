/*
 * Lists students of one type named by the launching intent, 30 per page, with a name search.
 * Pull-to-refresh and any search reset to page 1, and load-more increments the page. Each reply
 * either replaces the list on page 1 or appends to it. A tap on a row opens StudentInforActivity
 * with the student's id and object. The fields pager, keyword and datas are shared between the
 * listeners and the response handlers, and the handlers roll pager back when a load-more fails.
 */
package com.obrevik.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.adapter.StudentManageAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.ListMode;
import com.obrevik.base.model.StudentManage;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

public class StudentManage2ListActivity extends BaseActivity {
    /**
     * Intent extra "type", sent unchanged as the "type" parameter of every list request.
     */
    String type;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar)
    ImageView ivBar;

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Starts empty, so the first load sends an empty name. It changes only on a search action and
     * is reused by later refreshes and page loads.
     */
    String keyword = "";
    /**
     * The same list instance is given to the adapter. It is mutated in place and followed by
     * notifyDataSetChanged.
     */
    ArrayList<StudentManage.Student> datas=new ArrayList<>();
    StudentManageAdapter adapter;
    /**
     * One-based page number. The response handlers compare it with the page argument and drop a
     * load-more reply that arrives after the list was reset to page 1.
     */
    int pager=1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_management_student_list2;
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        String name = getIntent().getStringExtra("name");
        user = BaseApplication.getInstance().getUser_2();
        tvTitle.setText(name);
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the reply clear datas before adding, and makes any
                // load-more reply still in flight stale.
                pager=1;
                getList(pager);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; the failure paths decrement it so the next
                // load-more asks for the same page again.
                pager++;
                getList(pager);
            }
        });
        adapter = new StudentManageAdapter(mContext, datas);
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(mContext, StudentInforActivity.class);
                // StudentInforActivity reads these as the "id" string and the Serializable "data"
                // extra.
                intent.putExtra("id", datas.get(position).getId() + "");
                intent.putExtra("data", datas.get(position));
                startActivity(intent);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query. Returning false leaves the
                // event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = v.getText().toString();
                    pager = 1;
                    // The keyboard path shows the loading indicator, while the search button below
                    // starts the same query without it.
                    showLoading();
                    getList(pager);
                }
                return false;
            }
        });
        getList(pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_left, R.id.tv_right, R.id.tv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_search:
                // Starts a new query from page 1 with the current text as the keyword.
                keyword = etSearch.getText().toString();
                pager=1;
                getList(pager);
                break;
        }
    }

    /**
     * Fetches one page of 30 students sorted ascending. With no logged-in user it only hides the
     * loading indicator and stops the refresh and load-more animations.
     */
    void getList(final int page) {
        // The user is re-read on every call, so a logout between pages stops further requests.
        user = BaseApplication.getInstance().getUser_2();
        if (user == null) {
            hideLoading();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        String token = user.getToken();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.MANAGE_STUDENT_LIST)
                .post()
                .addParam("token", token)
                .addParam("type", type)
                .addParam("sort", "asc")
                .addParam("name", keyword)
                .addParam("limit","30")
                .addParam("page",""+page)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<ListMode<ArrayList<StudentManage.Student>>>>() {
                    @Override
                    public void onSuccess(BaseModel<ListMode<ArrayList<StudentManage.Student>>> baseModel) {
                        // Stale reply example: page 3 is in flight, then a refresh sets pager to
                        // 1; the reply gives 3 > 1, so it only stops the load-more animation and
                        // touches no data.
                        if (page > pager) {
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        hideLoading();
                        if (baseModel.isSuccess()) {
                            // Page 1 clears datas even when the reply is empty. Fewer than 30
                            // items, for example 12, marks no more data; exactly 30 allows another
                            // load-more, which may return empty and then mark the end.
                            if (page == 1) {
                                datas.clear();
                                if (baseModel.getData().getListItems() != null && baseModel.getData().getListItems().size() > 0) {
                                    datas.addAll(baseModel.getData().getListItems());
                                    if (baseModel.getData().getListItems().size() < 30) {
                                        refreshLayout.finishRefreshWithNoMoreData();
                                    } else {
                                        refreshLayout.finishRefresh();
                                    }
                                } else {
                                    refreshLayout.finishRefreshWithNoMoreData();
                                }
                            } else {
                                // Later pages append. An empty or short page ends paging with the
                                // footer's no-more-data state.
                                if (baseModel.getData().getListItems() != null && baseModel.getData().getListItems().size() > 0) {
                                    datas.addAll(baseModel.getData().getListItems());
                                    if (baseModel.getData().getListItems().size() < 30) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        refreshLayout.finishLoadMore();
                                    }
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        } else {
                            if (baseModel.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(baseModel.getMsg());
                            }
                            if (page == 1) {
                                refreshLayout.finishRefresh(true);
                            } else {
                                // A rejected load-more steps pager back, so page 4 failing leaves
                                // pager at 3 and the next pull retries 4.
                                pager--;
                                refreshLayout.finishLoadMore(true);
                            }
                        }
                        // Runs for every non-stale reply, including rejected ones, so the view
                        // always matches datas.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int i) {
                        hideLoading();
                        if (page == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            // Rolls back only if this page is still the current one. A stale
                            // page-3 error after a reset to 1 leaves pager at 1.
                            if (page == pager) {
                                pager--;
                            }
                            refreshLayout.finishLoadMore(false);
                        }
                        showToast("onError:" + i);
                        log_e("onError:" + i);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        showError("网络连接失败");
                        // Network failures follow the same page-1 versus load-more handling as
                        // onError, with the animation finished as unsuccessful.
                        if (page == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            if (page == pager) {
                                pager--;
                            }
                            refreshLayout.finishLoadMore(false);
                        }
                        log_e("onFailure:" + e.toString());
                    }
                });
    }
}
