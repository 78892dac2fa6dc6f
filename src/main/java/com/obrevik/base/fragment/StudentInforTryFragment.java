/*
 * Shows a paged, pull-to-refresh list of trial entries for the id passed in at creation, fetched
 * 30 at a time from the server with the logged-in user's token. The pager field is shared state:
 * pull-down, the REFRESH_TRY event and a successful row action reset it to 1, pull-up advances it,
 * and a failed load-more steps it back. Results land in datas, which the adapter renders; page 1
 * replaces the list and later pages append. Each row offers two actions that post the row's id to
 * separate endpoints and reload from page 1 on success.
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
import com.obrevik.base.adapter.IntentionStudentTryAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.ListMode;
import com.obrevik.base.model.TryIntention;
import com.obrevik.base.model.User;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

public class StudentInforTryFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page last requested, 1-based. It is raised before a load-more request is sent, so the
     * failure paths in getList undo that step.
     */
    int pager=1;
    /**
     * Creation argument, sent to the list endpoint as its id parameter.
     */
    String keytype;
    IntentionStudentTryAdapter adapter;
    /**
     * Backing list the adapter was built with; getList changes it in place and then notifies the
     * adapter, so it must not be reassigned.
     */
    ArrayList<TryIntention.Try> datas=new ArrayList<>();
    /**
     * The type is stored under the key that init reads back; a fragment made without this factory
     * has no arguments, and init would fail on them.
     */
    public static StudentInforTryFragment newInstance(String type){
        StudentInforTryFragment fragment=new StudentInforTryFragment();
        Bundle bundle=new Bundle();
        bundle.putString("keytype",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()){
            // A reload request from elsewhere gets a fresh first page, which replaces the old
            // rows.
            case REFRESH_TRY:
                pager=1;
                getList(pager);
                break;
        }
    }
    @Override
    protected int getLayoutId() {
        // Uses the sign fragment's layout; the rv_list and refreshLayout ids bound here come from
        // it.
        return R.layout.fragment_student_infor_sign;
    }

    @Override
    protected void initData() {

    }


    /**
     * Set in init and refreshed by each getList call; cancelApp and tiyan read this cached value
     * and do nothing when it is null.
     */
    User user;

    @Override
    protected void init(Bundle savedInstanceState) {
        keytype=getArguments().getString("keytype");
        user= BaseApplication.getInstance().getUser_2();
        // Row actions turn the adapter position into the id of the item held in datas at that
        // position, as a string, so datas and the displayed rows must stay in step.
        adapter=new IntentionStudentTryAdapter(mContext,datas) {
            @Override
            public void cancel(int position) {
                cancelApp(position,""+datas.get(position).getId());
            }

            @Override
            public void ok(int position) {
                tiyan(position,""+datas.get(position).getId());
            }
        };
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {

            }
        });

        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        // Pull-down restarts from page 1; pull-up asks for the next page. Example: after pages 1
        // and 2 have loaded, pull-up sets pager to 3 and requests page 3.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager=1;
                getList(pager);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pager++;
                getList(pager);

            }
        });
        // First load when the view is set up; no loading indicator is shown for it, the callbacks
        // only hide one.
        getList(pager);
    }

    /**
     * The page value is sent to the server, and a success response whose page no longer matches
     * pager is dropped. Every other branch in the callbacks is chosen by the current value of pager.
     */
    void getList(int page) {
        // The user is read again on each call. With no user, both the refresh and load-more
        // indicators are stopped.
        user= BaseApplication.getInstance().getUser_2();
        if(user==null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        String token=user.getToken();
        // The limit of 30 is the page size the callbacks compare against to decide whether more
        // pages exist.
        OKHttpUtils
                .newBuilder()
                .url(BaseConfig.INTENTION_STUDENT_TRY_LIST)
                .post()
                .addParam("token",token)
                .addParam("id",keytype)
                .addParam("limit","30")
                .addParam("sort","asc")
                .addParam("page",page+"")
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<ListMode<ArrayList<TryIntention.Try>>>>() {
                    @Override
                    public void onSuccess(BaseModel<ListMode<ArrayList<TryIntention.Try>>> m) {
                        hideLoading();
                        if(page!=pager){
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        if (m.isSuccess()) {
                            // Page 1 replaces the list. Example: 12 items come back, fewer than
                            // 30, so the refresh ends marked as having no more data; exactly 30
                            // items leave load-more open.
                            if(pager==1){
                                datas.clear();
                                if(m.getData().getListItems()!=null&&m.getData().getListItems().size()>0){
                                    datas.addAll(m.getData().getListItems());
                                    if(m.getData().getListItems().size()<30){
                                        refreshLayout.finishRefreshWithNoMoreData();
                                    }else {
                                        refreshLayout.finishRefresh();
                                    }
                                }else{
                                    refreshLayout.finishRefreshWithNoMoreData();
                                }
                            }else{
                                // Later pages append. Example: page 3 returning 30 items keeps
                                // load-more open; an empty or null page 3 ends it with no more
                                // data.
                                if(m.getData().getListItems()!=null&&m.getData().getListItems().size()>0){
                                    datas.addAll(m.getData().getListItems());
                                    if(m.getData().getListItems().size()<30){
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }else {
                                        refreshLayout.finishLoadMore();
                                    }
                                }else{
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }

                            }
                        } else {
                            // A message containing the fixed phrase is replaced by a fixed prompt
                            // toast; any other message is shown as the server sent it.
                            if(m.getMsg().contains("登录令牌")){
                                showToast("请登录");
                            }else {
                                showToast(m.getMsg());
                            }
                            if(pager==1){
                                refreshLayout.finishRefresh(true);
                            }else {
                                // A rejected load-more steps pager back so the next pull-up asks
                                // for the same page again: pager 3 becomes 2, and the retry
                                // requests 3.
                                pager--;
                                refreshLayout.finishLoadMore(true);
                            }
                        }
                        // Runs after both a success and a rejection; the stale-page return above
                        // skips it.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code) {
                        hideLoading();
                        // Same rollback as a rejection, but the pending refresh or load-more is
                        // ended with false and the code is toasted and logged.
                        if(pager==1){
                            refreshLayout.finishRefresh(false);
                        }else {
                            pager--;
                            refreshLayout.finishLoadMore(false);
                        }
                        showToast("onError:" + code);
                        log_e("onError:" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Transport failure: an error is shown, then the pending refresh or
                        // load-more ends with the same rollback as in onError.
                        hideLoading();
                        showError("网络连接失败");
                        if(pager==1){
                            refreshLayout.finishRefresh(false);
                        }else {
                            pager--;
                            refreshLayout.finishLoadMore(false);
                        }
                        log_e("onFailure:" + e.toString());
                    }
                });
    }

    /**
     * Posts the row's id to the cancel endpoint behind a loading indicator; on success the whole
     * list is reloaded from page 1 so the row shows the server's new state.
     */
    void cancelApp(int position,String id) {
        if(user==null)return;
        String token=user.getToken();
        showLoading();
        OKHttpUtils
                .newBuilder()
                .url(BaseConfig.INTENTION_STUDENT_TRY_LIST_CANCEL)
                .post()
                .addParam("token",token)
                .addParam("id",id)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel m) {
                        hideLoading();
                        if (m.isSuccess()) {
                            showToast("取消成功");
                          // Resetting pager before the call makes getList take its page-1 branch
                          // and replace datas.
                          pager=1;
                          getList(pager);
                        } else {
                            if(m.getMsg().contains("登录令牌")){
                                showToast("请登录");
                            }else {
                                showToast(m.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {
                        hideLoading();
                        showToast("onError:" + code);
                        log_e("onError:" + code);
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
     * Same flow as cancelApp against the other endpoint, with its own success toast.
     */
    void tiyan(int position,String id) {
        if(user==null)return;
        String token=user.getToken();
        showLoading();
        OKHttpUtils
                .newBuilder()
                .url(BaseConfig.INTENTION_STUDENT_TRY_LIST_TIYAN)
                .post()
                .addParam("token",token)
                .addParam("id",id)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel m) {
                        hideLoading();
                        if (m.isSuccess()) {
                            showToast("已体验");
                          pager=1;
                          getList(pager);
                        } else {
                            if(m.getMsg().contains("登录令牌")){
                                showToast("请登录");
                            }else {
                                showToast(m.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {
                        hideLoading();
                        showToast("onError:" + code);
                        log_e("onError:" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        showError("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }
                });
    }
}
