/*
 * Shows a paged, searchable list of Baoming.Infor2 entries for one id and returns the tapped entry
 * to the calling activity as a result. init reads keytype and id from the arguments, wires
 * refresh, load-more, the adapter and search, then loads page 1. getList uses BAOMING_KECHENG when
 * keytype is "1" and BAOMING_ZUHE for any other value, posting the token, id, keyword and a page
 * of 30. The callbacks fill or extend the shared datas list and read the pager field as it stands
 * when each response arrives; onError and onFailure step the field back after a failed load-more.
 */
package com.obrevik.base.fragment;

import android.app.Activity;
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
import com.obrevik.base.adapter.BaomingKechengAdapter;
import com.obrevik.base.model.Baoming;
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

public class BaomingKechengFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * Backing list shared with the adapter; page-1 responses clear it, later pages append to it,
     * and each change is followed by notifyDataSetChanged.
     */
    ArrayList<Baoming.Infor2> datas =new ArrayList<>();
    BaomingKechengAdapter adapter;
    /**
     * Page most recently requested, counted from 1: refresh and search set it to 1, load-more
     * increments it, and onError and onFailure decrement it.
     */
    int pager=1;
    String keywords="";
    User user;
    /**
     * Both come from the arguments bundle. id is sent with every request, while keytype selects
     * the endpoint and is returned with the chosen row.
     */
    String keytype,id;
    String url;
    public static BaomingKechengFragment newInstance(String keytype,String id) {
        BaomingKechengFragment fragment = new BaomingKechengFragment();
        Bundle args = new Bundle();
        args.putString("keytype", keytype);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_baoming_kecheng;
    }

    /**
     * No event type is handled; every event falls to the default branch.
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
        // getArguments() must hold the bundle built by newInstance, or this line fails on null.
        keytype=getArguments().getString("keytype");
        id=getArguments().getString("id");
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
               // After page 2 has loaded, pager becomes 3 and page 3 is requested; onError or
               // onFailure set it back to 2.
               pager++;
               getList(pager);
            }
        });

        adapter=new BaomingKechengAdapter(getActivity(),datas,keytype);
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        // Selecting a row ends the host activity with RESULT_OK and an intent carrying the row's
        // id and keytype, which reaches a caller that started it for a result.
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {

                Intent intent = new Intent();
                intent.putExtra("id",datas.get(position).getId());
                intent.putExtra("keytype",keytype);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();

            }
        });
        getList(pager);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
                // Only the search action reloads with showLoading; every exit of getList closes
                // the indicator with hideLoading.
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

    void getList(int pager){
        // The user is read fresh on each call. With no user, the loading indicator, header and
        // footer close and nothing is requested.
        user = BaseApplication.getInstance().getUser_2();
        if (user==null){
            hideLoading();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        String token=user.getToken();
        // keytype must be non-null here, or equals throws; only the exact string "1" selects
        // BAOMING_KECHENG.
        if(keytype.equals("1")){
            url=BaseConfig.BAOMING_KECHENG;
        }else{
            url=BaseConfig.BAOMING_ZUHE;
        }
        // keywords are sent as the name parameter. The limit of 30 must match the 30 compared in
        // onSuccess.
        OKHttpUtils.<BaseModel<ListMode<ArrayList<Baoming.Infor2>>>>newBuilder().url(url)
                .post()
                .addParam("token", token)
                .addParam("id",id)
                .addParam("name", keywords)
                .addParam("limit", "30")
                .addParam("page", pager+"")
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<ListMode<ArrayList<Baoming.Infor2>>>>() {
                    @Override
                    public void onSuccess(BaseModel<ListMode<ArrayList<Baoming.Infor2>>> model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            // Reads the field rather than the parameter, so the branch follows the
                            // page most recently requested when this response arrives, not
                            // necessarily the page this request sent.
                            if(BaomingKechengFragment.this.pager==1){
                                datas.clear();
                                if(model.getData().getListItems()!=null&&model.getData().getListItems().size()>0)
                                {
                                    datas.addAll(model.getData().getListItems());
                                    // Thirty items leave paging open; fewer, such as 12, or none
                                    // at all finish with no more data.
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
                            // A message containing the login-token phrase becomes a fixed prompt
                            // to log in; any other message is shown unchanged.
                            if(model.getMsg().contains("登录令牌")){
                                showToast("请登录");

                            }else{
                                showToast(model.getMsg());
                            }
                            // A server-flagged failure closes the header or footer as finished and
                            // leaves pager as it is.
                            if(BaomingKechengFragment.this.pager==1){
                                refreshLayout.finishRefresh(true);
                            }else{
                                refreshLayout.finishLoadMore(true);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code) {
                        hideLoading();
                        if(BaomingKechengFragment.this.pager==1){
                            refreshLayout.finishRefresh(false);
                        }else{
                            // Steps the page back so that the next load-more asks for the same
                            // page again: a failed page 3 makes pager 2, and the next load-more
                            // requests 3.
                            BaomingKechengFragment.this.pager--;
                            refreshLayout.finishLoadMore(false);
                        }
                        showToast("onError:" + code);
                        log_e("onError:" + code);
                    }

                    // Connection failure: shows a fixed network message through showError, then
                    // closes the header or footer and steps back as onError does.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        showError("网络连接失败");
                        if(BaomingKechengFragment.this.pager==1){
                            refreshLayout.finishRefresh(false);
                        }else{
                            BaomingKechengFragment.this.pager--;
                            refreshLayout.finishLoadMore(false);
                        }
                        log_e("onFailure:" + e.toString());
                    }
                });
    }

    @OnClick(R.id.tv_search)
    public void onClick() {
        // Same reset as the keyboard search action, but without showLoading.
        keywords=etSearch.getText().toString();
        pager=1;
        getList(pager);
    }
}
