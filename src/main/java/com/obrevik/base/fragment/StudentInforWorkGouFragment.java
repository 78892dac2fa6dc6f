/*
 * Shows one student's paged list of records in a pull-to-refresh RecyclerView, fetched from the
 * student-information list endpoint. init reads the student id and type from the arguments,
 * connects the adapter to the datas list, sets up the refresh listener and then loads page 1.
 * getList posts the token, student id, type, a page size of 30 and the page number. Its callbacks
 * read the pager field to decide between replacing datas (page 1) and appending to it. A page
 * shorter than 30 items marks the list as having no more data, and failed load-more requests roll
 * pager back.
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
import com.obrevik.base.adapter.StudentInforWorkGouAdapter;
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

public class StudentInforWorkGouFragment extends BaseFragment {
    /**
     * Built in init over datas; each successful response changes datas and then tells this adapter
     * to redraw.
     */
    StudentInforWorkGouAdapter adapter;
    /**
     * Page number of the request in flight or last loaded. The callbacks compare this field with
     * 1, not the getList argument, to choose between refresh and load-more handling.
     */
    int pager = 1;
    /**
     * keytype and student_id come from the arguments set in newInstance and are sent as the type
     * and student_id request parameters.
     */
    String keytype;
    String student_id;
    /**
     * Backing list handed to the adapter: cleared and refilled on a page-1 success, appended to on
     * later pages, and left alone on errors.
     */
    ArrayList<StudentManageJia.Student> datas = new ArrayList<>();
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    User user;
    /**
     * Stores both ids in the argument Bundle under the same keys that init reads back, so they
     * survive the fragment being recreated.
     */
    public static StudentInforWorkGouFragment newInstance(String student_id,String keyType) {
        StudentInforWorkGouFragment fragment = new StudentInforWorkGouFragment();
        Bundle args = new Bundle();
        args.putString("student_id", student_id);
        args.putString("keytype", keyType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onEventMainThread(EventBusModel eventBusModel) {
        // No event type has a case, so every event falls to default and is ignored.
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
        // getArguments() must be non-null here, which holds when the fragment was made through
        // newInstance.
        keytype=getArguments().getString("keytype");
        student_id=getArguments().getString("student_id");
        // The user is read only once, here. If it is null at this point, every later getList just
        // stops both spinners.
        user = BaseApplication.getInstance().getUser_2();
        adapter = new StudentInforWorkGouAdapter(mContext, datas);
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
            }
        });
        // The classic header and footer provide the pull-down refresh and pull-up load-more
        // indicators that the request callbacks later finish.
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 before the call makes the success callback clear datas instead of
                // appending to it.
                pager = 1;
                getList(pager);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request. The error and failure callbacks step it back, so
                // after a failed load-more the next attempt asks for the same page again.
                pager++;
                getList(pager);
            }
        });
        // First load runs with pager still 1, so its response goes through the clearing branch.
        getList(pager);
        ArrayList<String> poster = new ArrayList<>();
        poster.add("https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=2093394496,2062071412&fm=26&gp=0.jpg");
        poster.add("https://jnmz.jinan.gov.cn/shzz/uploadfiles/2020/11/202011031043236788_thumb.png");
        poster.add("https://jnmz.jinan.gov.cn/shzz/uploadfiles/2021/03/202103180924586089_thumb.jpg");
    }

    void getList(int pager) {
        // With no user, nothing is sent and both the refresh and load-more spinners are finished.
        if (user == null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        String token = user.getToken();
        // Posts the request asynchronously with the page argument turned into a string. limit 30
        // is the size that the callbacks compare against to detect the last page.
        OKHttpUtils.newBuilder().url(BaseConfig.MANAGE_STUDENTINFOR_HOME_LIST).post().addParam("token", token).addParam("student_id", student_id)
                .addParam("limit", "30").addParam("type", keytype).addParam("page", pager + "").logParams().
                build().enqueue(new OKHttpCallBack<BaseModel<ListMode<ArrayList<StudentManageJia.Student>>>>() {
            @Override
            public void onSuccess(BaseModel<ListMode<ArrayList<StudentManageJia.Student>>> listModeBaseModel) {
                hideLoading();
                if (listModeBaseModel.isSuccess()) {
                    // Page 1 replaces the list: datas is cleared even when the response has no
                    // items, so an empty result empties the view.
                    if (StudentInforWorkGouFragment.this.pager == 1) {
                        datas.clear();
                        if (listModeBaseModel.getData().getListItems() != null && listModeBaseModel.getData().getListItems().size() > 0) {
                            datas.addAll(listModeBaseModel.getData().getListItems());
                            // Fewer than 30 items means this was the last page. For example, 12
                            // items gives finishRefreshWithNoMoreData and turns load-more off,
                            // while exactly 30 keeps it on.
                            if (listModeBaseModel.getData().getListItems().size() < 30) {
                                StudentInforWorkGouFragment.this.refreshLayout.finishRefreshWithNoMoreData();
                            } else {
                                StudentInforWorkGouFragment.this.refreshLayout.finishRefresh();
                            }
                        } else {
                            StudentInforWorkGouFragment.this.refreshLayout.finishRefreshWithNoMoreData();
                        }
                    } else {
                        // Later pages append. A null or empty item list ends load-more with no
                        // more data and keeps the rows already shown.
                        if (listModeBaseModel.getData().getListItems() != null && listModeBaseModel.getData().getListItems().size() > 0) {
                            datas.addAll(listModeBaseModel.getData().getListItems());
                            if (listModeBaseModel.getData().getListItems().size() < 30) {
                                StudentInforWorkGouFragment.this.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                StudentInforWorkGouFragment.this.refreshLayout.finishLoadMore();
                            }

                        } else {
                            StudentInforWorkGouFragment.this.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // When the server message contains this phrase, a fixed prompt is shown in
                    // place of the raw message.
                    if (listModeBaseModel.getMsg().contains("登录令牌")) {
                        showToast("请登录");
                    } else {
                        showToast(listModeBaseModel.getMsg());
                    }
                    // A failure reported by the server still finishes the spinner as successful
                    // and leaves pager where it is, unlike onError and onFailure.
                    if (StudentInforWorkGouFragment.this.pager == 1) {
                        StudentInforWorkGouFragment.this.refreshLayout.finishRefresh(true);
                    } else {
                        StudentInforWorkGouFragment.this.refreshLayout.finishLoadMore(true);
                    }
                }
                // Runs after both the success and the server-failure branches, so the view is
                // redrawn from datas after each parsed response.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code) {
                hideLoading();
                // Leaves datas as they are. It stops the spinner for the current page mode and,
                // for load-more, steps pager back so the page is asked for again.
                if (StudentInforWorkGouFragment.this.pager == 1) {
                    StudentInforWorkGouFragment.this.refreshLayout.finishRefresh(false);
                } else {
                    StudentInforWorkGouFragment.this.pager--;
                    StudentInforWorkGouFragment.this.refreshLayout.finishLoadMore(false);
                }
                showToast("onError:" + code);
                log_e("onError:" + code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideLoading();
                // A network failure shows an error through showError instead of a toast and, like
                // onError, keeps datas unchanged.
                showError("网络连接失败");
                if (StudentInforWorkGouFragment.this.pager == 1) {
                    StudentInforWorkGouFragment.this.refreshLayout.finishRefresh(false);
                } else {
                    StudentInforWorkGouFragment.this.pager--;
                    StudentInforWorkGouFragment.this.refreshLayout.finishLoadMore(false);
                }
                log_e("onFailure:" + e.toString());
            }
        });
    }
}
