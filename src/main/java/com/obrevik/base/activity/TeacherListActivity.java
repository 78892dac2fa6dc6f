/*
 * Lists teachers page by page from the TEACHER_LIST endpoint in a pull-to-refresh RecyclerView.
 * The pager field holds the current 1-based page: a pull-down resets it to 1, a pull-up adds one,
 * and getList posts that page with limit 30. The callbacks then replace or extend datas and tell
 * SmartRefreshLayout whether more pages remain. When there is no user, or the request errors or
 * fails during a load-more, pager is stepped back so the next pull-up asks for the same page
 * again. Tapping a row opens TeacherInforActivity for that teacher.
 */
package com.obrevik.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.adapter.TeacherAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.ListMode;
import com.obrevik.base.model.Teacher;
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

/**
 * 老师：paged TEACHER_LIST; a row opens TeacherInforActivity with its id.
 */
public class TeacherListActivity extends BaseActivity {
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    ArrayList<Teacher.Infor> datas = new ArrayList<>();
    TeacherAdapter adapter;
    /**
     * The callbacks read this field to choose between refresh handling (value 1) and load-more
     * handling.
     */
    int pager = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_list;
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected void initData() {
        tvTitle.setText("老师");
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                getList(pager);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request. For example, after page 2 has loaded a
                // pull-up asks for page 3, and if that fails pager falls back to 2.
                pager++;
                getList(pager);
            }
        });
        adapter = new TeacherAdapter(mContext, datas);
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(mContext, TeacherInforActivity.class);
                // The id is stored under the key "id", which TeacherInforActivity reads back.
                intent.putExtra("id", datas.get(position).getId());
                startActivity(intent);
            }
        });
        // This is the first load; pager is still 1, so the reply is handled as a refresh.
        getList(pager);
    }

    /**
     * The parameter only fills the request's page field; the callbacks branch on the field
     * TeacherListActivity.this.pager instead.
     */
    void getList(int pager) {
        // The shared user field is read again from BaseApplication on every call.
        user = BaseApplication.getInstance().getUser_2();
        if (user == null) {
            refreshLayout.finishRefresh();
            // Without a user no request is sent: the spinner stops and a load-more's increment is
            // undone, for example 2 back to 1.
            if (this.pager > 1) { refreshLayout.finishLoadMore(false); this.pager--; }
            return;
        }
        OKHttpUtils.newBuilder().url(BaseConfig.TEACHER_LIST).post()
                .addParam("token", user.getToken())
                .addParam("limit", "30")
                .addParam("page", "" + pager)
                .logParams().build()
                .enqueue(new OKHttpCallBack<BaseModel<ListMode<ArrayList<Teacher.Infor>>>>() {
                    @Override
                    public void onSuccess(BaseModel<ListMode<ArrayList<Teacher.Infor>>> model) {
                        if (model.isSuccess()) {
                            ArrayList<Teacher.Infor> items = model.getData().getListItems();
                            if (TeacherListActivity.this.pager == 1) {
                                // The list is cleared only after a successful first-page reply, so
                                // old rows stay on screen if the refresh fails.
                                datas.clear();
                            }
                            if (items != null) {
                                datas.addAll(items);
                            }
                            // Fewer than 30 rows, or none, marks the last page. For example, 12
                            // rows on page 3 ends loading, while exactly 30 leaves load-more on
                            // and the next page may come back empty.
                            boolean end = items == null || items.size() < 30;
                            if (TeacherListActivity.this.pager == 1) {
                                if (end) refreshLayout.finishRefreshWithNoMoreData();
                                else refreshLayout.finishRefresh();
                            } else {
                                if (end) refreshLayout.finishLoadMoreWithNoMoreData();
                                else refreshLayout.finishLoadMore();
                            }
                        } else {
                            // A message mentioning the login token (登录令牌) is shown as 请登录. The
                            // refresh or load-more is still closed as successful, and pager is
                            // kept.
                            if (model.getMsg().contains("登录令牌")) showToast("请登录");
                            else showToast(model.getMsg());
                            if (TeacherListActivity.this.pager == 1) refreshLayout.finishRefresh(true);
                            else refreshLayout.finishLoadMore(true);
                        }
                        // This runs after both the success and the server-side failure branch;
                        // onError and onFailure never reach it.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code) {
                        // The finish is reported as failed, and only a load-more gives back its
                        // page number.
                        if (TeacherListActivity.this.pager == 1) refreshLayout.finishRefresh(false);
                        else { refreshLayout.finishLoadMore(false); TeacherListActivity.this.pager--; }
                        showToast("onError:" + code);
                        log_e("onError:" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        showError("网络连接失败");
                        if (TeacherListActivity.this.pager == 1) refreshLayout.finishRefresh(false);
                        else { refreshLayout.finishLoadMore(false); TeacherListActivity.this.pager--; }
                        log_e("onFailure:" + e.toString());
                    }
                });
    }

    @OnClick(R.id.iv_left)
    public void onClick() {
        finish();
    }
}
