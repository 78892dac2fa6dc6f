/*
 * Shows a paged list of messages fetched from BaseConfig.NEWS_LIST, 30 per page, inside a
 * SmartRefreshLayout. Pull-to-refresh restarts at page 1 and replaces the list, while load-more
 * requests the next page and appends it. getList posts the token, limit and page. Each response or
 * failure callback ends the matching refresh or load-more, and after a failed load-more,
 * rollBackPage steps the counter back so the same page is requested again. A page with fewer than
 * 30 items tells the layout there is no more data.
 */
package com.obrevik.base.activity;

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
import com.obrevik.base.adapter.MsgAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.ListMode;
import com.obrevik.base.model.Msg;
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

public class MsgListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    MsgAdapter adapter;
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    public void onEventMainThread(EventBusModel event) {
        // No event type is handled, so every event is ignored.
        switch (event.getType()) {
        }
    }

    /**
     * Shared with the adapter: callbacks change this list in place and then notify the adapter, so
     * it must not be replaced by a new list.
     */
    ArrayList<Msg.Infor> datas = new ArrayList<>();

    @Override
    protected void initData() {
        tvTitle.setText("消息");
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets the counter before requesting, so a list scrolled to page 5
                // reloads from page 1.
                pager = 1;
                getList(pager);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter advances before the request, and a failure rolls it back.
                pager++;
                getList(pager);
            }
        });
        adapter = new MsgAdapter(mContext, datas);
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {

            }
        });
        pager = 1;
        getList(pager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_list;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this); //绑定当前方法作用的注解
    }

    /**
     * Current page, 1-based. Response callbacks use the page they requested to choose between
     * finishing a refresh and finishing a load-more.
     */
    int pager = 1;

    /**
     * Steps back only if the counter still equals the failed page. Example: load-more for page 3
     * fails while pager is 3, so pager becomes 2 and the next load-more asks for 3 again. If a
     * refresh has already reset pager to 1, the late failure leaves it at 1.
     */
    private void rollBackPage(int failedPage) {
        if (pager == failedPage) pager = failedPage - 1;
    }


    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        // Only iv_left does anything (it closes the screen); tv_right clicks arrive here but match
        // no case.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    /**
     * The parameter shadows the field. The callbacks read the requested page from the parameter,
     * not the field as it stands when the response arrives.
     */
    void getList(int pager) {
        // The user is re-read on every request.
        user = BaseApplication.getInstance().getUser_2();
        // With no logged-in user, the active indicator is stopped and no request is sent.
        if (user == null) {
            // Page 1 means the refresh indicator is active; any other page means load-more is
            // active.
            if (pager == 1) refreshLayout.finishRefresh();
            else {
                rollBackPage(pager);
                refreshLayout.finishLoadMore();
            }
            return;
        }
        String token = user.getToken();
        // A limit of 30 matches the "< 30" checks below that detect the last page.
        OKHttpUtils.newBuilder()
                .url(BaseConfig.NEWS_LIST)
                .post()
                .addParam("token", token)
                .addParam("limit", "30")
                .addParam("page", "" + pager)
                .logParams()
                .build().enqueue(new OKHttpCallBack<BaseModel<ListMode<ArrayList<Msg.Infor>>>>() {
            @Override
            public void onSuccess(BaseModel<ListMode<ArrayList<Msg.Infor>>> result) {
                hideLoading();
                if (result.isSuccess()) {
                    // Page 1 clears the list before adding, so a refresh replaces rather than
                    // appends; an empty first page leaves the list empty and marks no more data.
                    if (pager == 1) {
                        datas.clear();
                        if (result.getData().getListItems() != null && result.getData().getListItems().size() > 0) {
                            datas.addAll(result.getData().getListItems());
                            if (result.getData().getListItems().size() < 30)
                                refreshLayout.finishRefreshWithNoMoreData();
                            else refreshLayout.finishRefresh();
                        } else refreshLayout.finishRefreshWithNoMoreData();
                    } else {
                        if (result.getData().getListItems() != null && result.getData().getListItems().size() > 0) {
                            datas.addAll(result.getData().getListItems());
                            // Example: if page 2 returns 12 items, they are appended and load-more
                            // closes with no more data; with 30 items, load-more stays open for
                            // page 3.
                            if (result.getData().getListItems().size() < 30)
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            else refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // A message containing "登录令牌" (login token) shows "请登录" (please log in)
                    // instead of the server text. getMsg must be non-null here, since contains is
                    // called on it.
                    if (result.getMsg().contains("登录令牌")) {
                        showToast("请登录");
                    } else showToast(result.getMsg());
                    if (pager == 1) refreshLayout.finishRefresh(true);
                    else {
                        rollBackPage(pager);
                        refreshLayout.finishLoadMore(true);
                    }
                }
                // Runs after both branches, so the list view always matches datas after a
                // response.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code) {
                hideLoading();
                if (pager == 1) refreshLayout.finishRefresh(false);
                else {
                    rollBackPage(pager);
                    refreshLayout.finishLoadMore(false);
                }
                showToast("onError:" + code);
                log_e("onError:" + code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideLoading();
                showError("网络连接失败");
                if (pager == 1) refreshLayout.finishRefresh(false);
                else {
                    rollBackPage(pager);
                    refreshLayout.finishLoadMore(false);
                }
                log_e("onFailure:" + e.toString());
            }
        });
    }

}
