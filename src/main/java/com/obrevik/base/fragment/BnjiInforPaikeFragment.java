/*
 * Shows one paged list of class entries for an id passed in through the fragment arguments,
 * loading 30 rows per page from the server. init wires pull-to-refresh to reload page 1 and
 * pull-up to ask for the next page, then loads page 1 straight away. getList posts the token, id,
 * page size and page number. Its callback reads the shared pager field to decide whether to
 * replace or extend datas, and which refresh-layout animation to close. When a later page fails,
 * pager is stepped back, so the next pull-up asks for the same page again.
 */
package com.obrevik.base.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.BaseFragment;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.adapter.BanjiInforPaikeAdapter;
import com.obrevik.base.model.Banji;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.ListMode;
import com.obrevik.base.model.User;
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

public class BnjiInforPaikeFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Rows on screen: a page-1 reply replaces them and later pages are added at the end.
     */
    ArrayList<Banji.Infor2> datas = new ArrayList<>();
    BanjiInforPaikeAdapter adapter;
    /**
     * Id sent with every request, read back from the arguments in init.
     */
    String keytype;
    User user;
    /**
     * Current page, starting at 1. The listeners change it and the response callbacks read it.
     */
    int pager = 1;

    /**
     * Stores the id under the "keytype" key that init reads back. init calls getArguments()
     * directly, so it needs these arguments to be set.
     */
    public static BnjiInforPaikeFragment newInstance(String keytype) {
        BnjiInforPaikeFragment fragment = new BnjiInforPaikeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keytype", keytype);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_banji_infor;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        user = BaseApplication.getInstance().getUser_2();
        keytype = getArguments().getString("keytype");
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the callback treat the reply as a first page and clear
                // datas before adding rows.
                pager = 1;
                getList(pager);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request and is lowered again when the
                // request fails.
                pager++;
                getList(pager);
            }
        });
        // The adapter is built on datas; getList fills datas in place and then calls
        // notifyDataSetChanged.
        adapter = new BanjiInforPaikeAdapter(getActivity(), datas);
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int i) {
            }
        });
        // First load runs as soon as the views are set up, with pager still 1.
        getList(pager);
    }

    @Override
    public void onEventMainThread(EventBusModel event) {
        // no event type is handled here
        switch (event.getType()) {
            default:
                break;
        }
    }


    /**
     * The parameter only sets the page that is sent. The callbacks branch on the field, which the
     * listeners have already set to the same value.
     */
    void getList(int pager) {
        // The user is fetched fresh on each call. With no user, the header animation is closed and
        // no request is sent.
        user = BaseApplication.getInstance().getUser_2();
        if (user == null) {
            refreshLayout.finishRefresh();
            return;
        }
        String token = user.getToken();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.BANJI_INFOR_PAIKE)
                .post()
                .addParam("token", token)
                .addParam("id", keytype)
                .addParam("limit", "30")
                .addParam("page", "" + pager)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<ListMode<ArrayList<Banji.Infor2>>>>() {
                    @Override
                    public void onSuccess(BaseModel<ListMode<ArrayList<Banji.Infor2>>> result) {
                        hideLoading();
                        if (result.isSuccess()) {
                            // Example: a page-1 reply with 30 rows leaves loading more open, while
                            // 12 rows closes it with no more data. An empty or null page leaves
                            // the list empty because of the clear above.
                            if (BnjiInforPaikeFragment.this.pager == 1) {
                                datas.clear();
                                if (result.getData().getListItems() != null && result.getData().getListItems().size() > 0) {//有数据
                                    datas.addAll(result.getData().getListItems());
                                    if (result.getData().getListItems().size() < 30) {//加载的数据小于一页
                                        refreshLayout.finishRefreshWithNoMoreData();
                                    } else {
                                        refreshLayout.finishRefresh();
                                    }
                                } else {//无数据
                                    refreshLayout.finishRefreshWithNoMoreData();
                                }
                            } else {
                                // Later pages append; a page shorter than 30 rows tells the footer
                                // that nothing remains.
                                if (result.getData().getListItems() != null && result.getData().getListItems().size() > 0) {//有数据
                                    datas.addAll(result.getData().getListItems());
                                    if (result.getData().getListItems().size() < 30) {//加载的数据小于一页
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        refreshLayout.finishLoadMore();
                                    }
                                } else {//无数据
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        } else {
                            // A server message containing the fixed token phrase is replaced by a
                            // fixed login prompt; any other message is shown as it is.
                            if (result.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(result.getMsg());
                            }
                            if (BnjiInforPaikeFragment.this.pager == 1) {
                                // Here the animation is closed with true even though the server
                                // refused the request, while onError and onFailure pass false.
                                refreshLayout.finishRefresh(true);
                            } else {
                                refreshLayout.finishLoadMore(true);
                                // Example: a refusal on page 3 sets pager back to 2, so the next
                                // pull-up requests page 3 again.
                                BnjiInforPaikeFragment.this.pager--;
                            }
                        }
                        // Runs for both accepted and refused replies, so the list redraws after a
                        // page-1 clear.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int erroCode) {
                        hideLoading();
                        if (BnjiInforPaikeFragment.this.pager == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                            BnjiInforPaikeFragment.this.pager--;
                        }
                        showToast("onError:" + erroCode);
                        log_e("onError:" + erroCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        showError("网络连接失败");
                        if (BnjiInforPaikeFragment.this.pager == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                            BnjiInforPaikeFragment.this.pager--;
                        }
                        log_e("onFailure:" + e.toString());
                    }
                });
    }
}
