/*
 * Shows a paged list of student entries fetched from the server thirty at a time and filtered by
 * the text in the search box. Pull-to-refresh, the search button and the keyboard search action
 * all reset to page 1 and reload, while load-more advances the page and appends. The fields
 * keywords and pager hold the current query and page, and datas is the list the adapter draws, so
 * each reply changes datas and then notifies the adapter. Tapping a row opens
 * XuFeiListForHimActivity with that row's id and name.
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
import com.obrevik.base.adapter.XuFeiStudentAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.ListMode;
import com.obrevik.base.model.XuFee;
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

public class XuFeiStudentListActivity extends BaseActivity {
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
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * Sent as the "name" parameter. It starts empty, so the first load asks for the list with an
     * empty name; every other path re-reads it from the search box before requesting.
     */
    String keywords = "";
    String keytype;
    XuFeiStudentAdapter adapter;
    /**
     * Page of the most recent request. A value of 1 marks a fresh load that replaces the list;
     * failures of a later page step it back by one so the next load-more asks for the same page
     * again.
     */
    int pager = 1;
    /**
     * The same list instance is handed to the adapter below, so it is cleared and filled in place
     * rather than replaced; a new instance would leave the adapter drawing the old one.
     */
    ArrayList<XuFee<XuFee.Student>.Student> datas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xufei_student_list;
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("按学员续费");
        // Header and footer give the refresh layout its pull-down and pull-up indicators; each
        // request ends one of them through the finish calls in getList's callbacks.
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The box is read again here, so a pull uses whatever text is typed even if search
                // was never pressed.
                keywords = etSearch.getText().toString();
                pager = 1;
                getList(pager);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                keywords = etSearch.getText().toString();
                // The page is advanced before the request. getList sends this value, and the
                // callbacks use it to tell load-more from refresh.
                pager++;
                getList(pager);
            }
        });
        adapter = new XuFeiStudentAdapter(mContext, datas);
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(mContext, XuFeiListForHimActivity.class);
                // position indexes datas directly, which works because the adapter draws this same
                // list.
                intent.putExtra("id", datas.get(position).getId());
                intent.putExtra("name", datas.get(position).getName());
                startActivity(intent);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a load, and it is the only path here
                // that opens the loading dialog. Returning false leaves the event unconsumed, so
                // the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywords = v.getText().toString();
                    pager = 1;
                    showLoading();
                    getList(pager);
                }
                return false;
            }
        });
        // First load of page 1 when the screen opens.
        pager = 1;
        getList(pager);
    }

    @OnClick({R.id.iv_left, R.id.tv_right, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_search:
                // Same reset as a pull-down refresh: current box text, page 1.
                keywords = etSearch.getText().toString();
                pager = 1;
                getList(pager);
                break;
        }
    }

    /**
     * The parameter is sent as "page", and the callbacks branch on it to tell load-more from
     * refresh.
     */
    void getList(int pager) {
        user = BaseApplication.getInstance().getUser_2();
        // Without a user no request is sent. The loading dialog, refresh header and load-more
        // footer are closed so none keeps spinning.
        if (user == null) {
            hideLoading();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        String token = user.getToken();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.XF_STUDENT_LIST)
                .post()
                .addParam("token", token)
                .addParam("name", keywords)
                .addParam("limit", "30")
                .addParam("page", pager + "")
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<ListMode<ArrayList<XuFee<XuFee.Student>.Student>>>>() {
                    @Override
                    public void onSuccess(BaseModel<ListMode<ArrayList<XuFee<XuFee.Student>.Student>>> model) {
                        hideLoading();
                        // A load-more reply arriving after a search or refresh restarted at page 1
                        // is dropped.
                        if (pager != 1 && XuFeiStudentListActivity.this.pager == 1) {
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        if (model.isSuccess()) {
                            // Page 1 replaces the list. For example, a search returning 12 rows
                            // clears the old rows, adds 12 and, since 12 is under 30, marks the
                            // footer as having no more data; exactly 30 rows leaves load-more
                            // enabled.
                            if (pager == 1) {
                                datas.clear();
                                if (model.getData().getListItems() != null && model.getData().getListItems().size() > 0) {
                                    datas.addAll(model.getData().getListItems());
                                    if (model.getData().getListItems().size() < 30) {
                                        refreshLayout.finishRefreshWithNoMoreData();
                                    } else {
                                        refreshLayout.finishRefresh();
                                    }
                                } else {
                                    // An empty or absent first page leaves the list empty and
                                    // disables load-more.
                                    refreshLayout.finishRefreshWithNoMoreData();
                                }
                            } else {
                                // Later pages append. If page 3 returns 30 rows, load-more stays
                                // open; a page with 5 rows or none closes it.
                                if (model.getData().getListItems() != null && model.getData().getListItems().size() > 0) {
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
                            // A server message mentioning the login token is replaced by a login
                            // prompt; any other message is shown as sent.
                            if (model.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(model.getMsg());
                            }
                            // On a refused first page the old rows stay in place, since datas is
                            // only cleared on success.
                            if (pager == 1) {
                                refreshLayout.finishRefresh(true);
                            } else {
                                // The step-back happens only if the field still holds this
                                // request's page, so a page set by a later request is not undone.
                                // For example, a refused page 3 turns 3 into 2 and the next
                                // load-more requests 3 again; if a refresh meanwhile set it to 1,
                                // the 1 is kept.
                                if (XuFeiStudentListActivity.this.pager == pager) {
                                    XuFeiStudentListActivity.this.pager--;
                                }
                                refreshLayout.finishLoadMore(true);
                            }
                        }
                        // Runs after every server reply, success or not, so the view follows
                        // whatever datas now holds.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code) {
                        hideLoading();
                        // Same closing and step-back as the refused-reply case, but the layout is
                        // told the load did not succeed.
                        if (pager == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            if (XuFeiStudentListActivity.this.pager == pager) {
                                XuFeiStudentListActivity.this.pager--;
                            }
                            refreshLayout.finishLoadMore(false);
                        }
                        showToast("onError:" + code);
                        log_e("onError:" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        // Transport failures show an error instead of a toast; the list is left as
                        // it was.
                        showError("网络连接失败");
                        if (pager == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            if (XuFeiStudentListActivity.this.pager == pager) {
                                XuFeiStudentListActivity.this.pager--;
                            }
                            refreshLayout.finishLoadMore(false);
                        }
                        log_e("onFailure:" + e.toString());
                    }
                });
    }

}
