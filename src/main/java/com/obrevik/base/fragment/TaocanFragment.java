/*
 * Shows a paged, searchable list of Taocan.Student rows in a RecyclerView backed by the datas
 * list. Pull-to-refresh, the search button and the keyboard search action each copy the search box
 * into keywords, reset pager to 1 and call getList. Load-more copies the box too, but advances
 * pager instead. getList posts the token, keywords, a limit of 30 and the page to one of two
 * endpoints chosen by keytype. Its callbacks replace datas on page 1 and append on later pages,
 * then close the refresh layout's indicator and notify the adapter; pager and keywords are shared
 * by every trigger and every pending callback.
 */
package com.obrevik.base.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.BaseFragment;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.adapter.TaoCanAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.ListMode;
import com.obrevik.base.model.Taocan;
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

public class TaocanFragment extends BaseFragment {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    TaoCanAdapter adapter;

    User user;
    /**
     * Rows handed to the adapter when it is built; a page-1 reply clears and refills this list,
     * later pages append to it.
     */
    ArrayList<Taocan.Student> datas = new ArrayList<>();
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * Page most recently asked for, starting at 1; load-more raises it before the request and a
     * refused or failed load-more lowers it back.
     */
    int pager = 1;
    /**
     * Search text sent as the title parameter; it is read from the box only when a refresh,
     * load-more or search starts, so typing alone changes nothing until then.
     */
    String keywords = "";

    /**
     * Chooses the endpoint: "1" selects TAOCAN_COURSE_LIST and any other value TAOCAN_PAC_LIST; it
     * is also passed to the adapter.
     */
    String keytype;

    /**
     * Stores keytype in the arguments bundle so that init can read it back, including after
     * Android recreates the fragment.
     */
    public static TaocanFragment newInstance(String keytype) {
        TaocanFragment fragment = new TaocanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keytype", keytype);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_taocan;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
            default:
                break;
        }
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
                // Refresh keeps the current search text and restarts at page 1, so the reply
                // replaces datas instead of appending.
                keywords = etSearch.getText().toString();
                pager = 1;
                getList(pager);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                keywords = etSearch.getText().toString();

                // The page is advanced before the request. The callbacks compare this field with the
                // requested page to drop a load-more answer that a newer search has replaced.
                pager++;
                getList(pager);

            }
        });

        adapter = new TaoCanAdapter(getActivity(), datas, keytype);
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {

            }
        });
        // First load of page 1 with empty keywords, made without the loading indicator that the
        // keyboard search shows.
        getList(pager);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//软键盘搜索按键
                    keywords = v.getText().toString();
                    pager = 1;
                    showLoading();
                    getList(pager);
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * Endpoint of the latest request, overwritten by each getList call.
     */
    String url;

    /**
     * Posts one page request. pager_ becomes the page parameter, and the callbacks branch on it.
     */
    void getList(final int pager_) {
        // The user is read again on every call, so a logout after init stops further requests;
        // without a user, both indicators are closed and nothing is sent.
        user = BaseApplication.getInstance().getUser_2();
        if (user == null) {
            hideLoading();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        String token = user.getToken();
        if (keytype.equals("1")) {//课程
            url = BaseConfig.TAOCAN_COURSE_LIST;

        } else {//套餐
            url = BaseConfig.TAOCAN_PAC_LIST;
        }
        // The limit of 30 is the page size that the size < 30 checks below compare against.
        OKHttpUtils.newBuilder().url(url).post().addParam("token", token).addParam("title", keywords).addParam("limit", "30").addParam("page", "" + pager_).logParams().build().enqueue(new OKHttpCallBack<BaseModel<ListMode<ArrayList<Taocan.Student>>>>() {
            @Override
            public void onSuccess(BaseModel<ListMode<ArrayList<Taocan.Student>>> list) {
                hideLoading();
                // Drops a stale load-more reply. Example: page 3 is pending and the user then
                // searches, which sets pager to 1; the page-3 reply has 3 != 1 and 3 != pager, so
                // only the footer is closed and datas keeps the new search's rows. Page-1 replies
                // are never dropped here.
                if (pager_ != 1 && pager_ != pager) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                if (list.isSuccess()) {
                    if (pager_ == 1) {
                        datas.clear();
                        if (list.getData().getListItems() != null && list.getData().getListItems().size() > 0) {
                            datas.addAll(list.getData().getListItems());
                            // A short page means the server has nothing further. Example: 45
                            // matches give 30 rows on page 1 and plain finishRefresh, then 15 rows
                            // on page 2, which ends loading with no more data.
                            if (list.getData().getListItems().size() < 30) {
                                refreshLayout.finishRefreshWithNoMoreData();
                            } else {
                                refreshLayout.finishRefresh();
                            }
                        } else {
                            refreshLayout.finishRefreshWithNoMoreData();
                        }
                    } else {
                        if (list.getData().getListItems() != null && list.getData().getListItems().size() > 0) {
                            datas.addAll(list.getData().getListItems());
                            if (list.getData().getListItems().size() < 30) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // A server message containing the login-token phrase is replaced by a prompt
                    // to log in; any other message is shown as sent.
                    if (list.getMsg().contains("登录令牌")) {
                        showToast("请登录");
                    } else {
                        showToast(list.getMsg());
                    }
                    if (pager_ == 1) {
                        refreshLayout.finishRefresh(true);
                    } else {
                        // Only the current page can reach this line, so stepping pager back makes
                        // the next load-more ask for the same page again.
                        pager = pager_ - 1;
                        refreshLayout.finishLoadMore(true);
                    }
                }
                // Runs on both the success and the server-refusal paths, but not for a dropped
                // stale reply.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int errorCode) {
                hideLoading();
                if (pager_ == 1) {
                    refreshLayout.finishRefresh(false);
                } else {
                    // Steps back only if no newer trigger has changed pager meanwhile, so a search
                    // that reset it to 1 is not undone. Example: page 2 fails while pager is still
                    // 2, so pager becomes 1 and the next load-more retries page 2.
                    if (pager == pager_) pager = pager_ - 1;
                    refreshLayout.finishLoadMore(false);
                }
                showToast("onError:" + errorCode);
                log_e("onError:" + errorCode);

            }

            @Override
            public void onFailure(Call call, IOException ex) {
                hideLoading();
                showError("网络连接失败");
                if (pager_ == 1) {
                    refreshLayout.finishRefresh(false);
                } else {
                    // Same rollback rule as onError; the network-failure message is shown instead
                    // of the error code.
                    if (pager == pager_) pager = pager_ - 1;
                    refreshLayout.finishLoadMore(false);
                }
                log_e("onFailure:" + ex.toString());

            }
        });
    }


    /**
     * Search button, bound to tv_search: the same reset as pull-to-refresh, but started without
     * the pull animation.
     */
    @OnClick(R.id.tv_search)
    public void onClick() {
        keywords = etSearch.getText().toString();
        pager = 1;
        getList(pager);
    }

}
