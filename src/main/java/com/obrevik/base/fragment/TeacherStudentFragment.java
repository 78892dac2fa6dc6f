/*
 * Shows a paged list for the id passed in the fragment arguments, with pull-to-refresh and
 * load-more. The refresh and load-more listeners set the shared pager field and then call getList.
 * getList posts the current user's token, the id, a page size of 30 and the page number. Its
 * callbacks replace or extend datas, stop the matching indicator, and undo the page step when a
 * later page fails. The adapter reads datas directly, so each success ends with
 * notifyDataSetChanged.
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
import com.obrevik.base.adapter.TeacherStudentAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.ListMode;
import com.obrevik.base.model.Teacher;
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

public class TeacherStudentFragment extends BaseFragment {

    /**
     * The id is stored under the "keytype" argument key, which init reads back; a fragment built
     * without this factory has no arguments for init to read.
     */
    public static TeacherStudentFragment newInstance(String id) {
        TeacherStudentFragment fragment = new TeacherStudentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keytype", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Backing list shared with the adapter; it is only cleared and appended in place, never
     * reassigned, so the adapter keeps reading the same list.
     */
    ArrayList<Teacher.Infor3> datas = new ArrayList<>();
    TeacherStudentAdapter adapter;

    User user;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page to request, starting at 1; load-more increments it before the request and the failure
     * paths decrement it, so a failed page is asked for again on the next load-more.
     */
    int pager = 1;
    String keytype;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_student;
    }

    @Override
    public void onEventMainThread(EventBusModel model) {
        switch (model.getType()) {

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
                // A refresh restarts at page 1, which also makes the success callback clear datas
                // before adding the new items.
                pager = 1;
                getList(pager);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advance first, so getList asks for the next page; if that request fails, getList
                // steps the field back.
                pager++;
                getList(pager);
            }
        });
        // The adapter is given datas itself, so changing the list and calling notifyDataSetChanged
        // is enough to redraw.
        adapter = new TeacherStudentAdapter(getActivity(), datas);
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int positon) {

            }
        });
        // Loads page 1 as soon as the views are set up, without waiting for a pull gesture.
        getList(pager);
    }

    @Override
    protected void initData() {

    }

    /**
     * The parameter only fills the page field of the request; the callbacks branch on the pager
     * field as it stands when the response arrives to decide between first page and later page.
     */
    void getList(int pager) {
        // The user is read again on each call rather than taken from the field set in init, so the
        // request uses whoever is logged in now.
        User user = BaseApplication.getInstance().getUser_2();
        this.user = user;
        // With no user, no request is sent. The active indicator is stopped, so no spinner
        // keeps turning.
        if (user == null) {
            //还未登录
            if (this.pager > 1) {
                // A load-more had already advanced pager, so it is stepped back to keep the page
                // sequence in line with what has actually loaded.
                this.pager--;
                refreshLayout.finishLoadMore(false);
            } else {
                refreshLayout.finishRefresh();
            }
            return;
        }
        String token = user.getToken();
        // The keytype argument is sent as the id parameter; the limit of 30 is the page size the
        // success callback compares against.
        OKHttpUtils.newBuilder().url(BaseConfig.TEACHER_STUDENT_LIST).post().addParam("token", token)
                .addParam("id", keytype).addParam("limit", "30").addParam("page", pager + "").logParams().build().enqueue(new OKHttpCallBack<BaseModel<ListMode<ArrayList<Teacher.Infor3>>>>() {


            @Override
            public void onSuccess(BaseModel<ListMode<ArrayList<Teacher.Infor3>>> model) {
                hideLoading();
                if (model.isSuccess()) {
                    //获取成功
                    if (TeacherStudentFragment.this.pager == 1) {
                        //第一页
                        datas.clear();
                        // datas is already cleared here, so an empty first page leaves the list
                        // empty. A full page keeps loading open and a short one ends it: 30 items
                        // call finishRefresh, 12 items call finishRefreshWithNoMoreData.
                        if (model.getData().getListItems() != null && model.getData().getListItems().size() > 0) {
                            datas.addAll(model.getData().getListItems());
                            if (model.getData().getListItems().size() < 30) {
                                refreshLayout.finishRefreshWithNoMoreData();
                            } else {
                                refreshLayout.finishRefresh();
                            }
                        } else {
                            refreshLayout.finishRefreshWithNoMoreData();
                        }
                    } else {
                        //其他
                        if (model.getData().getListItems() != null && model.getData().getListItems().size() > 0) {
                            // Later pages append, and the same 30-item rule decides the end: 30
                            // items on page 2 allow page 3, while 7 items stop further loading.
                            datas.addAll(model.getData().getListItems());
                            if (model.getData().getListItems().size() < 30) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    //获取数据出错
                    if (model.getMsg().contains("登录令牌")) {
                        // A message that contains the fixed phrase checked above is replaced by a
                        // fixed login prompt; any other server message is shown as sent.
                        showToast("请登录");
                    } else {
                        showToast(model.getMsg());
                    }
                    if (TeacherStudentFragment.this.pager == 1) {
                        refreshLayout.finishRefresh(true);
                    } else {
                        refreshLayout.finishLoadMore(true);
                        // Step back so the next load-more asks for the same page again: a failed
                        // page 3 leaves pager at 2, and the next load-more requests 3.
                        TeacherStudentFragment.this.pager--;
                    }
                }
                // Runs after every response that reaches onSuccess, including server-reported
                // errors, so the list on screen matches datas.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int i) {
                hideLoading();
                // Error code path: the same rollback as a server error, but the indicator finishes
                // as failed, and the code is shown and logged.
                if (TeacherStudentFragment.this.pager == 1) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                    TeacherStudentFragment.this.pager--;
                }
                showToast("onError:" + i);
                log_e("onError:" + i);


            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideLoading();
                showError("网络连接失败");
                // Network failure is handled like onError: a first page only stops the refresh,
                // and a later page is rolled back.
                if (TeacherStudentFragment.this.pager == 1) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                    TeacherStudentFragment.this.pager--;
                }


                log_e("onFailure:" + e.toString());

            }
        });

    }
}
