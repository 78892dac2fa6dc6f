/*
 * Shows a paged, searchable list of students fetched from BANJI_LIST and opens BanjiInforActivity
 * for a tapped row. init wires the pull-to-refresh header, the load-more footer, the adapter and
 * the search box, then loads page 1. Each trigger copies the search text into keywords, sets the
 * pager field and calls getList. getList posts the token, keyword, keytype and a page of 30 items,
 * and its callbacks fill or extend the shared datas list that the adapter displays. rollBackPage
 * undoes a failed load-more only while no newer request has moved pager.
 */
package com.obrevik.base.fragment;

import android.content.Intent;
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
import com.obrevik.base.activity.BanjiInforActivity;
import com.obrevik.base.adapter.BanjiAdapter;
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

public class BanjiFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * Backing list handed to the adapter; the callbacks clear or extend this same instance and
     * then call notifyDataSetChanged.
     */
    ArrayList<Banji.Student> datas =new ArrayList<>();
    BanjiAdapter adapter;
    /**
     * Page most recently requested, counted from 1: refresh and search reset it to 1, load-more
     * increments it, and rollBackPage steps it back after a failed load-more.
     */
    int pager=1;
    String keywords="";
    User user;
    String keytype;
    /**
     * Stores keytype in the arguments bundle, where init reads it back, so the fragment needs this
     * factory or an equivalent argument.
     */
    public static BanjiFragment newInstance(String keytype) {
        BanjiFragment fragment = new BanjiFragment();
        Bundle args = new Bundle();
        args.putString("keytype", keytype);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_banji;
    }

    /**
     * No event type is handled; every event reaches the default branch and is ignored.
     */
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
        // getArguments() returns null when no arguments were set, so this line needs the bundle
        // that newInstance creates.
        keytype=getArguments().getString("keytype");
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                keywords=etSearch.getText().toString();
                pager=1;
                getList(pager);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                keywords=etSearch.getText().toString();
               // Advances the shared page before the request; after pages 1 and 2 have loaded,
               // pager becomes 3 and page 3 is requested.
               pager++;
               getList(pager);
               // A failed load-more puts the page number back in the callbacks below.
            }
        });

        adapter=new BanjiAdapter(getActivity(),datas);
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        // The position indexes datas directly, and that row's id is passed to the detail screen
        // under the "id" extra.
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getActivity(), BanjiInforActivity.class);
                intent.putExtra("id",datas.get(position).getId());
                startActivity(intent);
            }
        });
        getList(pager);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads. This is the only trigger that calls
                // showLoading, and every exit of getList calls hideLoading.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywords=tv.getText().toString();
                    pager=1;
                    showLoading();
                    getList(pager);
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Undoes a load-more increment only if failedPage is still the newest page. If page 3 fails
     * while pager is 3, pager returns to 2 and the next load-more asks for page 3 again. If a
     * refresh has since reset pager to 1, it stays 1.
     */
    private void rollBackPage(int failedPage){
        if(failedPage>1&&pager==failedPage){
            pager=failedPage-1;
        }
    }

    /**
     * The parameter shadows the field of the same name: the callbacks capture the parameter, while
     * rollBackPage reads the field.
     */
    void getList(int pager){
        // The user is read again on every call so that a login or logout since init is picked up.
        // With no user, the loading indicator, refresh header and footer are closed and no request is sent.
        user = BaseApplication.getInstance().getUser_2();
        if (user==null){
            hideLoading();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }

        String token=user.getToken();

        // Posts asynchronously. The limit of 30 must match the 30 the callbacks compare against to
        // decide whether more pages exist.
        OKHttpUtils.<BaseModel<ListMode<ArrayList<Banji.Student>>>>newBuilder().url(BaseConfig.BANJI_LIST)
                .post()
                .addParam("token", token)
                .addParam("title", keywords)
                .addParam("type", keytype)
                .addParam("limit", "30")
                .addParam("page", pager+"")
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<ListMode<ArrayList<Banji.Student>>>>() {
                    @Override
                    public void onSuccess(BaseModel<ListMode<ArrayList<Banji.Student>>> model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            // The branch is chosen from the page this request sent, not from
                            // the pager field as it stands when the response arrives.
                            if(pager==1){
                                // Page 1 replaces the list, so a refresh or a new search drops
                                // rows from earlier results.
                                datas.clear();
                                // A first page of exactly 30 items leaves load-more open. A page
                                // of, say, 12 items, or an empty one, finishes the refresh with no
                                // more data.
                                if(model.getData().getListItems()!=null&&model.getData().getListItems().size()>0)
                                {
                                    datas.addAll(model.getData().getListItems());
                                    if(model.getData().getListItems().size()<30){
                                        refreshLayout.finishRefreshWithNoMoreData();
                                    }else{
                                        refreshLayout.finishRefresh();
                                    }
                                }else{
                                    refreshLayout.finishRefreshWithNoMoreData();
                                }

                            }else{
                                if(model.getData().getListItems()!=null&&model.getData().getListItems().size()>0)
                                {
                                    datas.addAll(model.getData().getListItems());
                                    if(model.getData().getListItems().size()<30){
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }else{
                                        refreshLayout.finishLoadMore();
                                    }
                                }else{
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }

                            }

                        } else {
                            // A message containing the login-token phrase is replaced by a fixed
                            // prompt to log in; any other server message is shown as it is.
                            if(model.getMsg().contains("登录令牌")){
                                showToast("请登录");

                            }else{
                                showToast(model.getMsg());
                            }
                            // A response the server marks as unsuccessful still closes the header
                            // or footer as a finished load; on a later page the increment is
                            // rolled back.
                            if(pager==1){
                                refreshLayout.finishRefresh(true);
                            }else{
                                rollBackPage(pager);
                                refreshLayout.finishLoadMore(true);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    // Receives only a code, with no model; the header or footer is closed as
                    // failed, and a later page is rolled back so the next load-more repeats it.
                    @Override
                    public void onError(int code) {
                        hideLoading();
                        if(pager==1){
                            refreshLayout.finishRefresh(false);
                        }else{
                            rollBackPage(pager);
                            refreshLayout.finishLoadMore(false);
                        }
                        showToast("onError:" + code);
                        log_e("onError:" + code);
                    }

                    // Connection-level failure: the same closing and rollback as onError, but
                    // showError displays a fixed network message instead of the code.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        showError("网络连接失败");
                        if(pager==1){
                            refreshLayout.finishRefresh(false);
                        }else{
                            rollBackPage(pager);
                            refreshLayout.finishLoadMore(false);
                        }
                        log_e("onFailure:" + e.toString());
                    }
                });
    }

    /**
     * Reloads page 1 with the typed text.
     */
    @OnClick(R.id.tv_search)
    public void onClick() {
        keywords=etSearch.getText().toString();
        pager=1;
        getList(pager);
    }
}
