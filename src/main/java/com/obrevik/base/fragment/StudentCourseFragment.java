package com.obrevik.base.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.BaseFragment;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.adapter.StudentInforCourseAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.ListMode;
import com.obrevik.base.model.StudentManageCourse;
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

/**
 * 学员档案-课时信息：按学员分页，每页 30 条
 */
public class StudentCourseFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    int pager = 1;
    String keytype;
    User user;
    StudentInforCourseAdapter adapter;
    ArrayList<StudentManageCourse.Student> datas = new ArrayList<>();

    public static StudentCourseFragment newInstance(String id) {
        StudentCourseFragment fragment = new StudentCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keytype", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_student_course;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        keytype = getArguments().getString("keytype");
        adapter = new StudentInforCourseAdapter(mContext, datas);
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                getList(pager);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pager++;
                getList(pager);
            }
        });
        getList(pager);
    }

    void getList(int page) {
        user = BaseApplication.getInstance().getUser_2();
        if (user == null) {
            refreshLayout.finishRefresh();
            return;
        }
        OKHttpUtils.newBuilder().url(BaseConfig.MANAGE_STUDENTINFOR_COURSE_LIST).post()
                .addParam("token", user.getToken())
                .addParam("student_id", keytype)
                .addParam("limit", "30")
                .addParam("page", page + "")
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<ListMode<ArrayList<StudentManageCourse.Student>>>>() {
                    @Override
                    public void onSuccess(BaseModel<ListMode<ArrayList<StudentManageCourse.Student>>> m) {
                        if (m.isSuccess()) {
                            ArrayList<StudentManageCourse.Student> items = m.getData().getListItems();
                            if (pager == 1) {
                                datas.clear();
                            }
                            if (items != null) {
                                datas.addAll(items);
                            }
                            // 不足 30 条即最后一页
                            boolean end = items == null || items.size() < 30;
                            if (pager == 1) {
                                if (end) {
                                    refreshLayout.finishRefreshWithNoMoreData();
                                } else {
                                    refreshLayout.finishRefresh();
                                }
                            } else if (end) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            if (m.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(m.getMsg());
                            }
                            if (pager == 1) {
                                refreshLayout.finishRefresh(true);
                            } else {
                                refreshLayout.finishLoadMore(true);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code) {
                        if (pager == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                        showToast("onError:" + code);
                        log_e("onError:" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        showError("网络连接失败");
                        if (pager == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                        log_e("onFailure:" + e.toString());
                    }
                });
    }
}
