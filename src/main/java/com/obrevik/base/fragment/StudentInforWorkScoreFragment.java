/*
 * Loads one student's records page by page into a RecyclerView inside a pull-to-refresh layout.
 * newInstance stores the student id and type, and init restores them, attaches the adapter to
 * datas, registers the refresh and load-more listener and requests the first page. getList fetches
 * the current user each time and posts a request for 30 items of the given type and page. Its
 * callbacks use the pager field to either rebuild datas or extend it. They end the matching
 * spinner, turning load-more off once a page comes back short.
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
import com.obrevik.base.adapter.StudentInforWorkScoreAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.ListMode;
import com.obrevik.base.model.StudentManageJia;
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

public class StudentInforWorkScoreFragment extends BaseFragment {
    /**
     * Created in init with datas as its list; onSuccess modifies datas and then calls
     * notifyDataSetChanged on this adapter.
     */
    StudentInforWorkScoreAdapter adapter;
    /**
     * Starts at 1, so the first getList sends page 1. Its response takes the clearing branch
     * (finishRefresh). Refresh sets it back to 1.
     */
    int pager = 1;
    /**
     * Sent unchanged as the type request parameter; student_id likewise goes out as student_id.
     */
    String keytype;
    String student_id;
    /**
     * Holds every loaded row. Page 1 replaces its contents, higher pages add to the end, and
     * failed requests do not touch it.
     */
    ArrayList<StudentManageJia.Student> datas = new ArrayList<>();
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    User user;
    /**
     * Both values travel in the argument Bundle, which init reads with the same two keys.
     */
    public static StudentInforWorkScoreFragment newInstance(String student_id,String keyType) {
        StudentInforWorkScoreFragment fragment = new StudentInforWorkScoreFragment();
        Bundle args = new Bundle();
        args.putString("student_id", student_id);
        args.putString("keytype", keyType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onEventMainThread(EventBusModel eventBusModel) {
        // The switch has only a default case, so incoming events cause no action.
        switch (eventBusModel.getType()) {
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_student_infor_sign;
    }

    @Override
    protected void initData() {}

    @Override
    protected void init(Bundle savedInstanceState) {
        // Relies on arguments set by newInstance; without them getArguments() would be null.
        keytype=getArguments().getString("keytype");
        student_id=getArguments().getString("student_id");
        // Also read here, but getList overwrites it before every request.
        user = BaseApplication.getInstance().getUser_2();
        adapter = new StudentInforWorkScoreAdapter(mContext, datas);
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
            }
        });
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // The header and footer are the indicators that the callbacks close with the finishRefresh
        // and finishLoadMore calls.
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Setting pager to 1 first makes onSuccess take the branch that clears datas.
                pager = 1;
                getList(pager);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; network and HTTP error callbacks decrement it.
                pager++;
                getList(pager);
            }
        });
        // Initial request, sent before any user gesture.
        getList(pager);
    }

    void getList(int pager) {
        // The user is fetched again on every call, so a login or logout since the last request is
        // picked up.
        user = BaseApplication.getInstance().getUser_2();
        if (user == null) {
            // With no user, both the refresh and the load-more spinners are finished.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        String token = user.getToken();
        // Asynchronous POST. The page value is the method argument turned to a string, while the
        // callbacks look at the pager field.
        OKHttpUtils.newBuilder().url(BaseConfig.MANAGE_STUDENTINFOR_HOME_LIST).post().addParam("token", token).addParam("student_id", student_id)
                .addParam("limit", "30").addParam("type", keytype).addParam("page", pager + "").logParams().
                build().enqueue(new OKHttpCallBack<BaseModel<ListMode<ArrayList<StudentManageJia.Student>>>>() {
            @Override
            public void onSuccess(BaseModel<ListMode<ArrayList<StudentManageJia.Student>>> listModeBaseModel) {
                hideLoading();
                if (listModeBaseModel.isSuccess()) {
                    // On page 1, datas is cleared even if the response holds no items, so an empty
                    // answer leaves an empty list.
                    if (StudentInforWorkScoreFragment.this.pager == 1) {
                        datas.clear();
                        if (listModeBaseModel.getData().getListItems() != null && listModeBaseModel.getData().getListItems().size() > 0) {
                            datas.addAll(listModeBaseModel.getData().getListItems());
                            // A short page ends the list. For example, 7 items gives
                            // finishRefreshWithNoMoreData, while 30 items calls finishRefresh and
                            // keeps load-more available.
                            if (listModeBaseModel.getData().getListItems().size() < 30) {
                                StudentInforWorkScoreFragment.this.refreshLayout.finishRefreshWithNoMoreData();
                            } else {
                                StudentInforWorkScoreFragment.this.refreshLayout.finishRefresh();
                            }
                        } else {
                            StudentInforWorkScoreFragment.this.refreshLayout.finishRefreshWithNoMoreData();
                        }
                    } else {
                        // For higher pages, items are appended. A null or empty item list finishes
                        // load-more with no more data and leaves the rows already shown in place.
                        if (listModeBaseModel.getData().getListItems() != null && listModeBaseModel.getData().getListItems().size() > 0) {
                            datas.addAll(listModeBaseModel.getData().getListItems());
                            if (listModeBaseModel.getData().getListItems().size() < 30) {
                                StudentInforWorkScoreFragment.this.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                StudentInforWorkScoreFragment.this.refreshLayout.finishLoadMore();
                            }

                        } else {
                            StudentInforWorkScoreFragment.this.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // A server message containing this phrase is replaced by a fixed prompt; any
                    // other message is shown as it came.
                    if (listModeBaseModel.getMsg().contains("登录令牌")) {
                        showToast("请登录");
                    } else {
                        showToast(listModeBaseModel.getMsg());
                    }
                    // When the server reports failure, the spinner is finished as successful and
                    // pager is not rolled back.
                    if (StudentInforWorkScoreFragment.this.pager == 1) {
                        StudentInforWorkScoreFragment.this.refreshLayout.finishRefresh(true);
                    } else {
                        StudentInforWorkScoreFragment.this.refreshLayout.finishLoadMore(true);
                    }
                }
                // Reached on every onSuccess path, so the list is redrawn from datas after each
                // parsed response.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code) {
                hideLoading();
                // Leaves datas as it is and rolls pager back after a failed load-more. It stops
                // the spinner for the current page mode.
                if (StudentInforWorkScoreFragment.this.pager == 1) {
                    StudentInforWorkScoreFragment.this.refreshLayout.finishRefresh(false);
                } else {
                    StudentInforWorkScoreFragment.this.pager--;
                    StudentInforWorkScoreFragment.this.refreshLayout.finishLoadMore(false);
                }
                showToast("onError:" + code);
                log_e("onError:" + code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideLoading();
                // A network failure goes through showError rather than a toast; datas is kept as
                // it was.
                showError("网络连接失败");
                if (StudentInforWorkScoreFragment.this.pager == 1) {
                    StudentInforWorkScoreFragment.this.refreshLayout.finishRefresh(false);
                } else {
                    StudentInforWorkScoreFragment.this.pager--;
                    StudentInforWorkScoreFragment.this.refreshLayout.finishLoadMore(false);
                }
                log_e("onFailure:" + e.toString());
            }
        });
    }
}
