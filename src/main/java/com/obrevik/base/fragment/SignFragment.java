/*
 * Shows a searchable, paged list of sign-in records for one course type; tapping a row opens that
 * record's student list. Refresh, load-more, the keyboard search key and the search button set the
 * shared keywords and pager fields and then call getList. getList posts the token, title filter,
 * type, a limit of 30 and the page number. Its callbacks replace datas on page 1 or append to it,
 * close the refresh indicators, and on failure step pager back only when it still refers to the
 * failed page.
 */
package com.obrevik.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.obrevik.base.activity.SignStudentList2Activity;
import com.obrevik.base.adapter.SignAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.ListMode;
import com.obrevik.base.model.Sign;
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

public class SignFragment extends BaseFragment {


    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Backing list handed to the adapter, cleared and refilled in place.
     */
    ArrayList<Sign.Student> datas = new ArrayList<>();
    SignAdapter adapter;
    /**
     * One-based number of the page most recently requested; load-more raises it before the request
     * is sent.
     */
    int pager = 1;
    String keywords = "";
    User user;


    /**
     * Course type from the arguments. It is sent as "type" and passed on to the student list
     * screen as "course_type".
     */
    String keytype;


    public static SignFragment newInstance(String type) {

        Bundle args = new Bundle();
        args.putString("keytype", type);
        SignFragment fragment = new SignFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sign;
    }

    @Override
    protected void initData() {
    }


    @Override
    public void onEventMainThread(EventBusModel eventBusModel) {
        // No event type is handled, so every event is ignored.
        switch (eventBusModel.getType()) {
        }
    }

    @Override
    protected void init(Bundle bundle) {
        user = BaseApplication.getInstance().getUser_2();

        keytype = getArguments().getString("keytype");
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 with the search box's current text, even if that
                // text was never submitted.
                keywords = etSearch.getText().toString();
                pager = 1;
                getList(pager);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                keywords = etSearch.getText().toString();
                // The page is advanced before the request is sent. The callbacks step it back if
                // that request does not succeed.
                pager = pager + 1;
                getList(pager);
            }
        });
        adapter = new SignAdapter(getActivity(), datas);

        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {

                // The student list screen gets the row's id, its course name and this fragment's
                // course type.
                Intent intent = new Intent(mContext, SignStudentList2Activity.class);
                intent.putExtra("id", datas.get(position).getId());
                intent.putExtra("name", datas.get(position).getCourse_name());
                intent.putExtra("course_type", keytype);

                startActivity(intent);

            }
        });

        // The first load runs before the editor listener is attached; that listener affects only
        // later searches.
        getList(pager);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断是否是搜索键
                    keywords = v.getText().toString();
                    pager = 1;
                    showLoading();
                    getList(pager);

                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }


    /**
     * Requests one page of 30 sign-in records. The captured page argument, not the shared pager,
     * decides whether a reply replaces or extends the list.
     */
    void getList(final int page) {
        user = BaseApplication.getInstance().getUser_2();
        // With no user, both indicators and the loading overlay are closed so none stays spinning,
        // and no request is made.
        if (user == null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            hideLoading();
            return;
        }
        String token = user.getToken();
        OKHttpUtils.newBuilder().url(BaseConfig.SIGN_LIST_NEW).post()
                .addParam("token", token)
                .addParam("title", keywords)
                .addParam("type", keytype)
                .addParam("limit", "30")
                .addParam("page", page + "")
                .logParams().build().enqueue(new OKHttpCallBack<BaseModel<ListMode<ArrayList<Sign.Student>>>>() {
            @Override
            public void onSuccess(BaseModel<ListMode<ArrayList<Sign.Student>>> data) {
                // There is no staleness check here, so every reply is applied according to the
                // page it was sent for.
                hideLoading();
                if (data.isSuccess()) {
                    // Page 1 replaces the list. For example, 8 items (fewer than 30) end the
                    // refresh in no-more-data state, while exactly 30 leave load-more enabled.
                    if (page == 1) {
                        datas.clear();
                        if (data.getData().getListItems() != null && data.getData().getListItems().size() > 0) {
                            datas.addAll(data.getData().getListItems());
                            if (data.getData().getListItems().size() < 30) {
                                refreshLayout.finishRefreshWithNoMoreData();
                            } else {
                                refreshLayout.finishRefresh();
                            }
                        } else {
                            refreshLayout.finishRefreshWithNoMoreData();

                        }
                    } else {
                        // Later pages append; a short or empty page marks the end of the data.
                        if (data.getData().getListItems() != null && data.getData().getListItems().size() > 0) {
                            datas.addAll(data.getData().getListItems());
                            if (data.getData().getListItems().size() < 30) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                } else {
                    if (data.getMsg().contains("登录令牌")) {
                        showToast("请登录");
                    } else
                        showToast(data.getMsg());
                    if (page == 1) {
                        refreshLayout.finishRefresh(true);
                    } else {
                        // Rolls back only if no newer request has moved pager. For example, page 3
                        // fails after a refresh has set pager to 1: pager stays 1. If pager is
                        // still 3, it drops to 2 and the next load-more retries page 3.
                        if (pager == page) pager = page - 1;
                        refreshLayout.finishLoadMore(true);
                    }
                }
                // Runs after success and after server-side failure, so the list always matches
                // datas.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int i) {
                hideLoading();
                if (page == 1) {
                    refreshLayout.finishRefresh(false);
                } else {
                    // Same guarded rollback as a server failure, but the footer finishes as
                    // unsuccessful.
                    if (pager == page) pager = page - 1;
                    refreshLayout.finishLoadMore(false);
                }
                showToast("onError:" + i);
                log_e("onError:" + i);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideLoading();
                showError("网络连接失败");
                if (page == 1) {
                    refreshLayout.finishRefresh(false);
                } else {
                    // Network-level failure: an error display replaces the toast and the same
                    // guarded rollback applies.
                    if (pager == page) pager = page - 1;
                    refreshLayout.finishLoadMore(false);
                }
                log_e("onFailure:" + e.toString());
            }
        });
    }

    /**
     * Search button: resets to page 1 with the current text, without the loading overlay that the
     * keyboard search shows.
     */
    @OnClick(R.id.tv_search)
    public void onClick() {
        keywords = etSearch.getText().toString();
        pager = 1;
        getList(pager);
    }
}
