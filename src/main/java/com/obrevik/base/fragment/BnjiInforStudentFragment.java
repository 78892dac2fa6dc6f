/*
 * Lists the students of one class, with the class id passed in through the fragment arguments,
 * fetching 30 rows per page. Pull-to-refresh sets pager back to 1 and reloads, pull-up raises
 * pager and fetches the next page, and init starts with page 1. getList posts the token, id, limit
 * and page. Its callback uses the pager field to choose between replacing and appending rows in
 * datas, and between closing the header and closing the footer. Every failure path, including a
 * missing user, steps a later page back, so a repeated pull-up asks for the same page.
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
import com.obrevik.base.adapter.BanjiInforStudentAdapter;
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

public class BnjiInforStudentFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing rows for the adapter: cleared on a page-1 reply and extended by later pages.
     */
    ArrayList<Banji.Infor3> datas = new ArrayList<>();
    BanjiInforStudentAdapter adapter;
    /**
     * Class id sent as the "id" parameter, taken from the arguments in init.
     */
    String keytype;
    User user;
    /**
     * Page counter shared by the listeners and the callbacks; it starts at 1, and 1 means the next
     * reply replaces the list.
     */
    int pager = 1;

    /**
     * init reads the "keytype" value stored here through getArguments(), so the fragment needs
     * these arguments to be set.
     */
    public static BnjiInforStudentFragment newInstance(String keytype) {
        BnjiInforStudentFragment fragment = new BnjiInforStudentFragment();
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
                // With pager back at 1, the reply clears datas before it adds rows.
                pager = 1;
                getList(pager);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The increment happens before the request and is undone if that request fails.
                pager++;
                getList(pager);
            }
        });
        // The adapter is built on datas, which getList fills in place before calling
        // notifyDataSetChanged.
        adapter = new BanjiInforStudentAdapter(getActivity(), datas);
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int i) {
            }
        });
        // Initial load, sent with pager at 1.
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
     * The parameter fixes only the page sent; the callbacks compare the field, which both
     * listeners set before calling here.
     */
    void getList(int pager) {
        user = BaseApplication.getInstance().getUser_2();
        // With no user, no request is sent and the pending animation is closed. Example: a pull-up
        // that raised pager from 2 to 3 drops it back to 2 before the footer closes.
        if (user == null) {
            if (this.pager == 1) {
                refreshLayout.finishRefresh();
            } else {
                this.pager--;
                refreshLayout.finishLoadMore();
            }
            return;
        }
        String token = user.getToken();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.BANJI_INFOR_STUDENT)
                .post()
                .addParam("token", token)
                .addParam("id", keytype)
                .addParam("limit", "30")
                .addParam("page", "" + pager)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<ListMode<ArrayList<Banji.Infor3>>>>() {
                    @Override
                    public void onSuccess(BaseModel<ListMode<ArrayList<Banji.Infor3>>> result) {
                        hideLoading();
                        if (result.isSuccess()) {
                            if (BnjiInforStudentFragment.this.pager == 1) {
                                datas.clear();
                                // Example: 30 rows on page 1 keep loading more open, 7 rows close
                                // it with no more data, and an empty or null page leaves datas
                                // empty.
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
                                // Later pages are appended; fewer than 30 rows, or none, marks the
                                // footer as having no more data.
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
                            // A server message containing the fixed token phrase becomes a fixed
                            // login prompt; any other message is shown unchanged.
                            if (result.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(result.getMsg());
                            }
                            if (BnjiInforStudentFragment.this.pager == 1) {
                                // A refused reply closes the animation with true, while onError
                                // and onFailure pass false.
                                refreshLayout.finishRefresh(true);
                            } else {
                                // Undoes the pull-up's increment, so a refusal on page 4 leaves
                                // pager at 3 and the next pull-up asks for page 4 again.
                                BnjiInforStudentFragment.this.pager--;
                                refreshLayout.finishLoadMore(true);
                            }
                        }
                        // Runs after both branches, so the list redraws after a page-1 clear as
                        // well as after an append.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int erroCode) {
                        hideLoading();
                        if (BnjiInforStudentFragment.this.pager == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            BnjiInforStudentFragment.this.pager--;
                            refreshLayout.finishLoadMore(false);
                        }
                        showToast("onError:" + erroCode);
                        log_e("onError:" + erroCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        showError("网络连接失败");
                        if (BnjiInforStudentFragment.this.pager == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            BnjiInforStudentFragment.this.pager--;
                            refreshLayout.finishLoadMore(false);
                        }
                        log_e("onFailure:" + e.toString());
                    }
                });
    }
}
