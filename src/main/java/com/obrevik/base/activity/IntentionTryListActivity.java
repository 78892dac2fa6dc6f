/*
 * Shows a paged list of trial entries for the id passed in the intent extra "id", loaded 30 at a
 * time by POST. Pull-to-refresh resets the page counter to 1 and load-more advances it, and both
 * go through getList. Each response either replaces or extends the shared datas list, then the
 * adapter is notified. The adapter's cancel and ok callbacks send the entry's id to one of two
 * endpoints through cancelApp or tiyan, and a success reloads page 1. When a request fails or is
 * rejected, the counter is stepped back so that the next load-more asks for the same page again.
 */
package com.obrevik.base.activity;

import android.os.Bundle;
import android.view.View;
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
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.adapter.IntentionStudentTryAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.ListMode;
import com.obrevik.base.model.TryIntention;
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

public class IntentionTryListActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_bar)
    ImageView ivBar;

    /**
     * Subclassed inline so that its cancel and ok row callbacks reach this activity's network
     * calls; it is given the same datas list, so changes show only after notifyDataSetChanged.
     */
    IntentionStudentTryAdapter adapter;
    /**
     * Changed only in place with clear and addAll, so the adapter keeps seeing the same list
     * object.
     */
    ArrayList<TryIntention.Try> datas = new ArrayList<>();
    /**
     * One-based page counter. Page 1 replaces datas and higher pages append to it. The response
     * callbacks read the page their own request asked for to choose between the two.
     */
    int pager = 1;

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qingjia_list;
    }

    @Override
    protected void initData() {
        // Stored in the inherited field so that cancelApp and tiyan, which do not re-read it, have
        // a user; getList reads it again on every call.
        user = BaseApplication.getInstance().getUser_2();
        tvTitle.setText("试听列表");
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Going back to page 1 makes the response clear the list before filling it.
                pager = 1;
                getList(pager);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The counter moves forward before the request is sent, and the failure paths in
                // getList move it back.
                pager = pager + 1;
                getList(pager);
            }
        });
        adapter = new IntentionStudentTryAdapter(mContext, datas) {
            @Override
            public void cancel(int position) {
                // The id is sent as the string form of getId; tiyan matches rows by the same "" +
                // id form.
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
        // The first load asks for page 1, so the list is replaced rather than extended.
        getList(pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The left icon closes the screen; the right text view is bound but does nothing here.
     */
    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                break;
        }
    }

    /**
     * The parameter is the page to fetch and shadows the field, so the callbacks below compare the
     * two to see whether the counter has moved since the request was sent.
     */
    void getList(int pager) {
        user = BaseApplication.getInstance().getUser_2();
        // With no logged-in user, no request is made, both indicators are stopped and a load-more
        // page is given back to the counter.
        if (user == null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (pager > 1) {
                this.pager = pager - 1;
            }
            return;
        }
        String token = user.getToken();
        // Each page asks for 30 rows in ascending order for the intent's id; the limit of 30 is
        // the same number the callbacks use to detect the last page.
        OKHttpUtils.newBuilder().url(BaseConfig.INTENTION_STUDENT_TRY_LIST)
                .post()
                .addParam("token", token)
                .addParam("id", getIntent().getStringExtra("id"))
                .addParam("limit", "30")
                .addParam("sort", "asc")
                .addParam("page", pager + "")
                .logParams().build().enqueue(new OKHttpCallBack<BaseModel<ListMode<ArrayList<TryIntention.Try>>>>() {
            @Override
            public void onSuccess(BaseModel<ListMode<ArrayList<TryIntention.Try>>> bean) {
                hideLoading();
                // A later-page response is dropped if the counter has moved on. For example,
                // load-more asks for page 3, a refresh then resets the counter to 1, and the
                // page-3 reply only stops the load-more indicator. Page-1 replies are never
                // dropped here.
                if (pager > 1 && pager != IntentionTryListActivity.this.pager) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                if (bean.isSuccess()) {
                    if (pager == 1) {
                        datas.clear();
                        // A null or empty page still leaves the list cleared and marks that there
                        // is no more data.
                        if (bean.getData().getListItems() != null && bean.getData().getListItems().size() > 0) {
                            datas.addAll(bean.getData().getListItems());
                            // Fewer rows than the limit of 30 means this is the last page. For
                            // example, 30 rows leave load-more enabled and 12 rows disable it.
                            if (bean.getData().getListItems().size() < 30) {
                                refreshLayout.finishRefreshWithNoMoreData();
                            } else {
                                refreshLayout.finishRefresh();
                            }
                        } else {
                            refreshLayout.finishRefreshWithNoMoreData();
                        }
                    } else {
                        if (bean.getData().getListItems() != null && bean.getData().getListItems().size() > 0) {
                            datas.addAll(bean.getData().getListItems());
                            if (bean.getData().getListItems().size() < 30) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // A server message that contains this fixed phrase is replaced by a login
                    // prompt; any other message is shown as is.
                    if (bean.getMsg().contains("登录令牌")) {
                        showToast("请登录");
                    } else {
                        showToast(bean.getMsg());
                    }
                    // On a rejected page 1 the old rows stay. A rejected later page gives its
                    // number back, so that a counter of 3 becomes 2.
                    if (pager == 1) {
                        refreshLayout.finishRefresh(true);
                    } else {
                        IntentionTryListActivity.this.pager = pager - 1;
                        refreshLayout.finishLoadMore(true);
                    }
                }
                // This runs after both the success and the rejection branches, but not after
                // onError or onFailure.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int error_code) {
                hideLoading();
                if (pager == 1) {
                    refreshLayout.finishRefresh(false);
                } else {
                    // The counter is stepped back only if it still points at the failed page. A
                    // refresh that has already reset it to 1 is left alone.
                    if (IntentionTryListActivity.this.pager == pager) {
                        IntentionTryListActivity.this.pager = pager - 1;
                    }
                    refreshLayout.finishLoadMore(false);
                }
                showToast("onError:"+error_code);
                log_e("onError:"+error_code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideLoading();
                // A transport failure shows an error message instead of a toast, then ends the
                // indicator the same way onError does.
                showError("网络连接失败");
                if (pager == 1) {
                    refreshLayout.finishRefresh(false);
                } else {
                    if (IntentionTryListActivity.this.pager == pager) {
                        IntentionTryListActivity.this.pager = pager - 1;
                    }
                    refreshLayout.finishLoadMore(false);
                }
                log_e("onFailure:"+e.toString());
            }
        });
    }

    /**
     * Asks the server to cancel the entry with this id, using the user last stored by initData or
     * getList. Nothing happens without one. The position argument is not read.
     */
    void cancelApp(final int position, String id) {
        if (user == null) {
            return;
        }
        String token = user.getToken();
        showLoading();
        OKHttpUtils.newBuilder().url(BaseConfig.INTENTION_STUDENT_TRY_LIST_CANCEL)
                .post()
                .addParam("token", token)
                .addParam("id", id)
                .logParams().build().enqueue(new OKHttpCallBack<BaseModel>() {
            @Override
            public void onSuccess(BaseModel bean) {
                hideLoading();
                // After a success the whole list is reloaded from page 1 instead of removing the
                // row locally; a failure leaves the list as it is.
                if (bean.isSuccess()) {
                    showToast("取消成功");
                    pager = 1;
                    getList(pager);
                } else {
                    if (bean.getMsg().contains("登录令牌")) {
                        showToast("请登录");
                    } else {
                        showToast(bean.getMsg());
                    }
                }
            }

            @Override
            public void onError(int error_code) {
                hideLoading();
                showToast("onError:"+error_code);
                log_e("onError:"+error_code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideLoading();
                showError("网络连接失败");
                log_e("onFailure:"+e.toString());
            }
        });
    }

    /**
     * Sends the entry's id to the second action endpoint. After a success it relabels the matching
     * loaded rows, then reloads page 1, which replaces datas with the server's copy.
     */
    void tiyan(final int position, String id) {
        if (user == null) {
            return;
        }
        String token = user.getToken();
        showLoading();
        OKHttpUtils.newBuilder().url(BaseConfig.INTENTION_STUDENT_TRY_LIST_TIYAN)
                .post()
                .addParam("token", token)
                .addParam("id", id)
                .logParams().build().enqueue(new OKHttpCallBack<BaseModel>() {
            @Override
            public void onSuccess(BaseModel bean) {
                hideLoading();
                if (bean.isSuccess()) {
                    showToast("已体验");
                    // The match uses the same "" + id string form that the adapter callback built,
                    // so every loaded row with that id is relabelled.
                    for (TryIntention.Try t : datas) {
                        if (id.equals(""+t.getId())) {
                            t.setType("已体验");
                            log_e(""+t.getType());
                        }
                    }
                    // The reload clears and refills datas, so the local relabel lasts only until
                    // the page-1 reply arrives.
                    pager = 1;
                    getList(pager);
                } else {
                    if (bean.getMsg().contains("登录令牌")) {
                        showToast("请登录");
                    } else {
                        showToast(bean.getMsg());
                    }
                }
            }

            @Override
            public void onError(int error_code) {
                hideLoading();
                showToast("onError:"+error_code);
                log_e("onError:"+error_code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideLoading();
                showError("网络连接失败");
                log_e("onFailure:"+e.toString());
            }
        });
    }
}
