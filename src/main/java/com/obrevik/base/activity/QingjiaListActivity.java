/*
 * Shows a paged list of leave entries that can be refreshed, extended and filtered, and opens the
 * detail screen for a tapped entry. initData sets the title and refresh listeners, binds the
 * adapter to the shared datas list, and loads page 1. Each load goes through getList, which posts
 * the token, the type filter and the page to the list endpoint. Its callback replaces or extends
 * datas, depending on the pager field, and closes the matching refresh header or load-more footer.
 * A pull-to-refresh, a filter choice in the popup or a REFRESH_QINGJIA event each reset pager to 1
 * and reload.
 */
package com.obrevik.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.adapter.QingjiaAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.Leave;
import com.obrevik.base.model.ListMode;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.view.PopSelectQingjia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

public class QingjiaListActivity extends BaseActivity {


    @BindView(R.id.iv_bar)
    ImageView ivBar;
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


    /**
     * Backing list shared with the adapter: page-1 results replace its contents and later pages
     * append to it. The item click handler reads entries from it by adapter position.
     */
    ArrayList<Leave.Student> datas = new ArrayList<>();
    QingjiaAdapter adapter;

    /**
     * Filter value sent as the type parameter on every list request. It starts from the intent
     * extra and is replaced by the popup's choice.
     */
    String type = "";
    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    /**
     * A REFRESH_QINGJIA event reloads from page 1 with the current filter and no loading dialog.
     * The visible list is replaced when the response arrives.
     */
    @Override
    public void onEventMainThread(EventBusModel eventBusModel) {
        switch (eventBusModel.getType()) {
            case REFRESH_QINGJIA:
                pager = 1;
                getList(pager);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qingjia_list;
    }

    PopSelectQingjia popSelectQingjia;
    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                // The filter popup is built on the first tap and reused afterwards, so it keeps
                // whatever state it holds between openings.
                if (popSelectQingjia == null) {
                    popSelectQingjia = new PopSelectQingjia(mContext) {
                        @Override
                        public void ok(String type) {
                            // Qualified with the activity name because the callback parameter of
                            // the same name shadows the field. Any new filter restarts at page 1
                            // with a loading dialog.
                            QingjiaListActivity.this.type = type;
                            pager = 1;
                            showLoading();
                            getList(pager);
                        }
                    };
                }
                popSelectQingjia.show();
                break;
        }
    }

    /**
     * Current 1-based page. Refresh sets it to 1 and load-more raises it before the request. A
     * failed load of a later page lowers it again, so the response handlers always read the page
     * that was asked for.
     */
    int pager = 1;
    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        // An extra of "0" picks the application title and any other value picks the records title.
        // The same value also becomes the initial filter.
        if (type.equals("0")) tvTitle.setText("请假申请");
        else tvTitle.setText("请假记录");
        tvRight.setText("筛选");
        //刷新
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
                // Raised before the request because the response handler reads this field, not the
                // argument, to decide whether to append.
                pager++;
                getList(pager);
            }
        });

        adapter = new QingjiaAdapter(mContext, datas);
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int i) {
                Intent intent = new Intent(mContext, QingjiaInforActivity.class);
                // Passes the id of the clicked entry, looked up in datas at the adapter position.
                intent.putExtra("id", datas.get(i).getId());
                startActivity(intent);
            }
        });
        pager = 1;
        getList(pager);
    }

    /**
     * Requests one page of 30 entries. The callbacks read the pager field rather than this
     * parameter, so every caller sets the field first and passes the same value.
     */
    void getList(int pager) {
        user = BaseApplication.getInstance().getUser_2();
        // With no logged-in user only the refresh header is closed and no request is made.
        if (user == null) {
            refreshLayout.finishRefresh();
            return;
        }
        String token = user.getToken();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.QINGJIA_LIST)
                .post()
                .addParam("token", token)
                .addParam("type", type)
                .addParam("limit", "30")
                .addParam("page", pager + "")
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<ListMode<ArrayList<Leave.Student>>>>() {
                    @Override
                    public void onSuccess(BaseModel<ListMode<ArrayList<Leave.Student>>> result) {
                        hideLoading();
                        if (result.isSuccess()) {
                            // Page 1 clears datas before adding, so an empty first page leaves an
                            // empty list. Later pages only append.
                            if (QingjiaListActivity.this.pager == 1) {
                                datas.clear();
                                if (result.getData().getListItems() != null && result.getData().getListItems().size() > 0) {
                                    datas.addAll(result.getData().getListItems());
                                    // A page shorter than the 30-row limit is taken as the last
                                    // one. For example, 12 rows finish with no more data and turn
                                    // off load-more. Exactly 30 rows leave load-more on, so the
                                    // next pull asks for the following page.
                                    if (result.getData().getListItems().size() < 30) refreshLayout.finishRefreshWithNoMoreData();
                                    else refreshLayout.finishRefresh();

                                } else {
                                    refreshLayout.finishRefreshWithNoMoreData();
                                }
                            } else {
                                if (result.getData().getListItems() != null && result.getData().getListItems().size() > 0) {
                                    datas.addAll(result.getData().getListItems());
                                    if (result.getData().getListItems().size() < 30) refreshLayout.finishLoadMoreWithNoMoreData();
                                    else refreshLayout.finishLoadMore();
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        } else {
                            // The server rejected the request. A message mentioning the login
                            // token shows a login prompt, and any other message is shown as is.
                            // The indicator closes as a success, and pager keeps its value.
                            if (result.getMsg().contains("登录令牌")) showToast("请登录");
                            else showToast(result.getMsg());
                            if (QingjiaListActivity.this.pager == 1) refreshLayout.finishRefresh(true);
                            else refreshLayout.finishLoadMore(true);
                        }
                        // Runs on every successful callback, whether the server accepted or
                        // rejected the request, so the list shows the current state of datas.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int status) {
                        hideLoading();
                        // On a later page pager is lowered to undo the load-more increment, so a
                        // retry asks for the same page again. For example, a failed page 3 sets
                        // pager back to 2, and the next pull requests 3 again. Page 1 just closes
                        // the header as failed.
                        if (QingjiaListActivity.this.pager == 1) refreshLayout.finishRefresh(false);
                        else { refreshLayout.finishLoadMore(false); QingjiaListActivity.this.pager--; }
                        showToast("onError:" + status);
                        log_e("onError:" + status);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        // A transport failure is handled like onError: the indicator closes as
                        // failed and pager is rolled back for later pages, with a network-failure
                        // message.
                        showError("网络连接失败");
                        if (QingjiaListActivity.this.pager == 1) refreshLayout.finishRefresh(false);
                        else { refreshLayout.finishLoadMore(false); QingjiaListActivity.this.pager--; }
                        log_e("onFailure:" + e.toString());
                    }
                });
    }
}
