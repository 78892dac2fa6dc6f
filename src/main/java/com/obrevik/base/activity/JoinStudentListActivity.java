/*
 * Lists the participants of the item whose id came in the intent extra "id", 30 per page, and
 * shows two counts from each response. Search text, a type chosen in a popup, pull-to-refresh,
 * load-more and an event-bus refresh all set the page counter and call getList. The request sends
 * the current keywords and type. Replies for a page that is no longer the counter's page are
 * dropped through isStale, and later pages append to the shared datas list. Tapping a row opens
 * StudentDakaListActivity with the student's id and this item's id.
 */
package com.obrevik.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.adapter.JoinStudentAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.DaKaJoin;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.view.PopSelectJoin;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

public class JoinStudentListActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.tv_daka)
    TextView tvDaka;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_bar)
    ImageView ivBar;

    JoinStudentAdapter adapter;
    /**
     * Sent as the "id" request parameter and passed on as "clockin_id" when a row is opened.
     */
    String id;
    /**
     * Empty until the popup picks a value; it is sent with every request, so the filter also holds
     * for refresh and load-more.
     */
    String type = "";
    /**
     * Re-read from the search box before each refresh, load-more, filter pick and search, so text
     * that was typed but not submitted still applies on the next pull.
     */
    String keywords = "";
    PopSelectJoin popSelectJoin;
    /**
     * One-based page counter. isStale compares each reply's requested page with it, and the
     * failure paths step it back by one.
     */
    int pager = 1;
    ArrayList<DaKaJoin.Infor> datas = new ArrayList<>();

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    public void onEventMainThread(EventBusModel message) {
        switch (message.getType()) {
            case REFRESH_FEEDBACK:
                this.pager = 1;
                getList(pager);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_join_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        tvTitle.setText("参与学员");
        tvRight.setText("筛选");
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning false leaves the
                // event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywords = v.getText().toString();
                    pager = 1;
                    showLoading();
                    getList(pager);
                }
                return false;
            }
        });
        user = BaseApplication.getInstance().getUser_2();
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                keywords = etSearch.getText().toString();
                pager = 1;
                getList(pager);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                keywords = etSearch.getText().toString();
                pager = pager + 1;
                getList(pager);
            }
        });
        adapter = new JoinStudentAdapter(mContext, datas) {
            @Override
            public void ok(int position) {
                Intent intent = new Intent(JoinStudentListActivity.this.mContext, StudentDakaListActivity.class);
                // The new screen gets the row's student id as "id" and this list's item id as
                // "clockin_id".
                intent.putExtra("id", datas.get(position).getStudent_id());
                intent.putExtra("clockin_id", JoinStudentListActivity.this.id);
                startActivity(intent);
            }
        };
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        pager = 1;
        getList(pager);
    }

    void getList(int pager) {
        // The user is read again on every call, so a login or logout made elsewhere applies to the
        // next request.
        user = BaseApplication.getInstance().getUser_2();
        // Without a logged-in user, nothing is requested and the loading dialog and both
        // indicators are stopped.
        if (user == null) {
            hideLoading();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        String token = user.getToken();
        OKHttpUtils.newBuilder().url(BaseConfig.DAKA_JOIN_LIST)
                .post()
                .addParam("token", token)
                .addParam("name", keywords)
                .addParam("id", id)
                .addParam("type", type)
                .addParam("limit", "30")
                .addParam("page", pager + "")
                .logParams().build().enqueue(new OKHttpCallBack<BaseModel<DaKaJoin<DaKaJoin.Infor>>>() {
            @Override
            public void onSuccess(BaseModel<DaKaJoin<DaKaJoin.Infor>> bean) {
                // A stale reply returns before hideLoading, so the loading dialog stays until the
                // reply for the current page arrives.
                if (isStale(pager)) {
                    return;
                }
                hideLoading();
                if (bean.isSuccess()) {
                    // Both counts are updated from every successful page, not only from page 1.
                    tvJoin.setText(bean.getData().getPartcount());
                    tvDaka.setText(bean.getData().getCompletecount());
                    // After isStale the field equals the requested page, so this test matches the
                    // page that was asked for.
                    if (JoinStudentListActivity.this.pager == 1) {
                        datas.clear();
                        if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                            datas.addAll(bean.getData().getList());
                            // 30 is the same limit that was sent in the request; a shorter page
                            // means there is no more data to load.
                            if (bean.getData().getList().size() < 30) {
                                refreshLayout.finishRefreshWithNoMoreData();
                            } else {
                                refreshLayout.finishRefresh();
                            }
                        } else {
                            refreshLayout.finishRefreshWithNoMoreData();
                        }
                    } else {
                        if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                            datas.addAll(bean.getData().getList());
                            if (bean.getData().getList().size() < 30) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // A message containing this fixed phrase is replaced by a login prompt; any
                    // other message is shown as is.
                    if (bean.getMsg().contains("登录令牌")) {
                        showToast("请登录");
                    } else {
                        showToast(bean.getMsg());
                    }
                    if (JoinStudentListActivity.this.pager == 1) {
                        refreshLayout.finishRefresh(true);
                    } else {
                        refreshLayout.finishLoadMore(true);
                        // A rejected later page gives its number back, for example 4 becomes 3, so
                        // that the next load-more asks for it again.
                        JoinStudentListActivity.this.pager = pager - 1;
                    }
                }
                // Not reached from onError or onFailure, which stop the indicator and step the
                // page back.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int error_code) {
                if (isStale(pager)) {
                    return;
                }
                hideLoading();
                if (JoinStudentListActivity.this.pager == 1) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                    // The counter is known to equal the failed page here, so it simply drops by
                    // one.
                    JoinStudentListActivity.this.pager = pager - 1;
                }
                showToast("onError:"+error_code);
                log_e("onError:"+error_code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (isStale(pager)) {
                    return;
                }
                hideLoading();
                // A transport failure shows an error message instead of a toast, then ends the
                // indicator the same way onError does.
                showError("网络连接失败");
                if (JoinStudentListActivity.this.pager == 1) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                    JoinStudentListActivity.this.pager = pager - 1;
                }
                log_e("onFailure:"+e.toString());
            }
        });
    }

    /**
     * Returns true when the reply's page differs from the counter. For a later page it also ends
     * the load-more indicator, which no other path would stop. For example, load-more asks for
     * page 2 and a search then resets the counter to 1; the page-2 reply only finishes load-more,
     * and the page-1 reply goes on to be shown.
     */
    private boolean isStale(int page) {
        if (page == pager) {
            return false;
        }
        if (page > 1) {
            refreshLayout.finishLoadMore();
        }
        return true;
    }

    @OnClick({R.id.iv_left, R.id.tv_right, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                // The popup is built on first use and reused after that. Its ok callback stores
                // the chosen type and reloads page 1 with the current search text.
                if (popSelectJoin == null) {
                    popSelectJoin = new PopSelectJoin(mContext) {
                        @Override
                        public void ok(String value) {
                            JoinStudentListActivity.this.type = value;
                            keywords = etSearch.getText().toString();
                            pager = 1;
                            showLoading();
                            getList(pager);
                        }
                    };
                }
                popSelectJoin.show();
                break;
            case R.id.tv_search:
                // The search button does the same as the keyboard's search action, but also shows
                // the loading dialog, which the reply hides.
                keywords = etSearch.getText().toString();
                pager = 1;
                showLoading();
                getList(pager);
                break;
        }
    }
}
