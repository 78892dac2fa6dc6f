/*
 * Shows a paged list of live streams in a pull-to-refresh RecyclerView, fetched from the
 * ZHIBO_LIST endpoint thirty rows at a time. initData sets up the refresh header and footer,
 * attaches ZhiBoAdapter to the shared datas list and fires the first request. Pull-down resets
 * pager to 1 and pull-up increments it; both then call getList. getList posts token, limit and
 * page, and on success either replaces or appends rows and tells the layout whether more pages may
 * follow. Every failure path ends the refresh or load-more animation, and for a later page it
 * steps pager back so the same page is requested again.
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
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.adapter.ZhiBoAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.Zhibo;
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

/**
 * 直播列表（ZHIBO_LIST），下拉刷新第 1 页，上拉加载下一页，每页 30 条
 */
public class ZhiBoListActivity extends BaseActivity {
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Backing list shared with the adapter by reference; getList changes it in place and then
     * notifies the adapter.
     */
    ArrayList<Zhibo.Infor> datas = new ArrayList<>();
    ZhiBoAdapter adapter;
    /**
     * Page of the request in flight or the last page loaded, starting at 1. Load-more raises it
     * before the request is sent, so each failure path has to lower it again.
     */
    int pager = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhibo_list;
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views through ZhiBoListActivity_ViewBinding, which searches the
        // window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("直播");
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page. datas is only cleared once that
                // page succeeds, so a failed refresh keeps the old rows on screen.
                pager = 1;
                getList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with pages 1 and 2 shown, pager is 2 and pulling up requests page 3; if
                // that request fails, pager falls back to 2.
                pager++;
                getList();
            }
        });
        adapter = new ZhiBoAdapter(datas);
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        // The loading overlay is hidden by whichever callback ends this first request.
        showLoading();
        getList();
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        finish();
    }

    void getList() {
        // The user is read again for each request. With no user, nothing is sent and the pending
        // refresh or load-more is closed at once.
        user = BaseApplication.getInstance().getUser_2();
        if (user == null) {
            hideLoading();
            if (pager == 1) refreshLayout.finishRefresh();
            else { refreshLayout.finishLoadMore(false); pager--; }
            return;
        }
        // Sent asynchronously. page is read from pager when the request is built, while the
        // callbacks read pager again when they run.
        OKHttpUtils.newBuilder()
                .url(BaseConfig.ZHIBO_LIST)
                .post()
                .addParam("token", user.getToken())
                .addParam("limit", "30")
                .addParam("page", "" + pager)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<Zhibo<ArrayList<Zhibo.Infor>>>>() {
                    @Override
                    public void onSuccess(BaseModel<Zhibo<ArrayList<Zhibo.Infor>>> result) {
                        hideLoading();
                        if (result.isSuccess()) {
                            // Only a first-page response replaces the list; later pages append to
                            // it.
                            if (pager == 1) datas.clear();
                            ArrayList<Zhibo.Infor> list = result.getData().getList();
                            if (list != null) datas.addAll(list);
                            // A full page of 30 rows means another page may follow. Example: page
                            // 2 returning 12 rows gives more = false, so the footer is finished in
                            // its no-more-data state.
                            boolean more = list != null && list.size() >= 30;
                            if (pager == 1) {
                                if (more) refreshLayout.finishRefresh();
                                else refreshLayout.finishRefreshWithNoMoreData();
                            } else {
                                if (more) refreshLayout.finishLoadMore();
                                else refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // A message that mentions the login token is replaced by a plain login
                            // prompt; any other server message is shown as it is.
                            if (result.getMsg().contains("登录令牌")) showToast("请登录");
                            else showToast(result.getMsg());
                            if (pager == 1) refreshLayout.finishRefresh(false);
                            else { refreshLayout.finishLoadMore(false); pager--; }
                        }
                        // The empty-state text is set only here, after a success callback, and
                        // then the whole list is redrawn.
                        adapter.empty = "暂无直播";
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code) {
                        hideLoading();
                        // Server error code: end the animation as failed and undo the page step
                        // before reporting the code.
                        if (pager == 1) refreshLayout.finishRefresh(false);
                        else { refreshLayout.finishLoadMore(false); pager--; }
                        showToast("onError:" + code);
                        log_e("onError:" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        // Network failure: same rollback as onError, but reported through
                        // showError instead of a toast.
                        if (pager == 1) refreshLayout.finishRefresh(false);
                        else { refreshLayout.finishLoadMore(false); pager--; }
                        showError("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }
                });
    }
}
