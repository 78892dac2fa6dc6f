/*
 * Shows a searchable, paged list of intention students and lets each row open details or a per-row
 * action menu. initData wires the pull-to-refresh, load-more, search and adapter callbacks, then
 * requests page 1. Every list load goes through getList, which posts the keyword, the tracking
 * type and the page number and then either replaces or extends the shared datas list the adapter
 * draws from. The pager field is shared by all callbacks: it names the page in flight, and
 * responses for any other page are ignored. The follow-up action from a row menu posts through
 * addCourse.
 */
package com.obrevik.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.obrevik.base.adapter.IntentionStudentAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.ListMode;
import com.obrevik.base.model.StudentIntention;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.view.PopInput;
import com.obrevik.base.view.PopIntentionMore;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import okhttp3.Call;

/**
 * 意向学生列表页面
 */
public class IntentionListActivity extends BaseActivity {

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
     * Search text sent as the title parameter. It starts empty and is replaced only by the
     * keyboard search action or the search button, each of which also resets paging to page 1.
     */
    String keyword = "";
    /**
     * Tracking status taken from the launching Intent's "type" extra and sent unchanged with every
     * list request.
     */
    String type;
    IntentionStudentAdapter adapter;
    /**
     * Backing list shared with the adapter. Page 1 replaces its contents and later pages append to
     * it, so row positions used by the menu and click callbacks index straight into it.
     */
    ArrayList<StudentIntention.Student> datas = new ArrayList<>();
    /**
     * 1-based number of the page last requested. Refresh and search set it to 1, load-more raises
     * it before the request, and a failed load-more lowers it again.
     */
    int pager = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intention_list;
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        String title = getIntent().getStringExtra("name");
        // Stored for use by addCourse, which does not re-read it; getList reads it again on every
        // call.
        user = BaseApplication.getInstance().getUser_2();

        tvTitle.setText(title);

        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts from the first page, so getList replaces the list rather
                // than appending to it.
                pager = 1;
                getList(pager);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so that pager already equals the page in flight
                // when its response is compared in getList.
                pager++;
                getList(pager);
            }
        });
        // The adapter subclass supplies the row menu: more opens a popup anchored at the tapped
        // view, and each action reads the student at that position from datas.
        adapter = new IntentionStudentAdapter(mContext, datas) {
            @Override
            public void more(View view, int position) {
                new PopIntentionMore(mContext) {

                    @Override
                    public void edit() {
                        // The student is passed both by id and as a whole object; the Serializable
                        // cast fails at runtime unless StudentIntention.Student implements
                        // Serializable.
                        startActivity(new Intent(mContext, IntentionStudentAddActivity.class)
                                .putExtra("id", datas.get(position).getId())
                                .putExtra("data", (Serializable) datas.get(position)));
                    }

                    @Override
                    public void tryAdd() {
                        // The id is turned into a String here, unlike the edit action, which
                        // passes it with its own type.
                        startActivity(new Intent(mContext, TryAddActivity.class)
                                .putExtra("id", "" + datas.get(position).getId()));
                    }

                    @Override
                    public void tryListen() {
                        // This action only shows a toast and opens no screen.
                        ToastUtils.show("试听");
                    }

                    @Override
                    public void baoming() {
                        startActivity(new Intent(mContext, BaomingActivity.class)
                                .putExtra("id", "" + datas.get(position).getId()));
                    }

                    @Override
                    public void add() {
                        //添加跟进
                        PopInput input = new PopInput(mContext) {
                            @Override
                            public void ok(String text) {
                                addCourse("" + datas.get(position).getId(), text);
                            }
                        };
                        input.setInputType(InputType.TYPE_CLASS_TEXT);
                        input.show();
                    }
                }.show(view);
            }
        };
        // The layout manager is set before the adapter is attached so the list can lay out its
        // rows.
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // A row tap opens the student's details, keyed by the same id the row menu uses.
                startActivity(new Intent(mContext, IntentionStudentInforActivity.class)
                        .putExtra("id", datas.get(position).getId()));
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a load. Returning false leaves the
                // event unconsumed, so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = v.getText().toString();
                    pager = 1;
                    // The loading indicator is shown only on this path; refresh and load-more rely
                    // on the layout's own header and footer animations.
                    showLoading();
                    getList(pager);
                }
                return false;
            }
        });

        // Initial load of page 1 when the screen opens; an empty keyword sends an empty title.
        getList(pager);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated IntentionListActivity_ViewBinding, which fills the annotated view
        // fields and routes their clicks to onClick.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_left, R.id.tv_search, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:

                break;
            case R.id.tv_search:
                // Same effect as the keyboard search action, but without showing the loading
                // indicator.
                keyword = etSearch.getText().toString();
                pager = 1;
                getList(pager);
                break;
        }
    }

    /**
     * Loads one page of intention students. When page is 1 the list is replaced, otherwise the
     * page is appended. The user is re-read on every call; with no user, no request is made and
     * the loader and both animations are ended.
     */
    void getList(int page) {
        user = BaseApplication.getInstance().getUser_2();
        if (user == null) {
            hideLoading();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        String token = user.getToken();
        // The limit of 30 must stay equal to the 30 used below to detect the last page. If it is
        // changed in one place only, the layout will stop paging too early or will keep offering
        // more pages.
        OKHttpUtils.newBuilder().url(BaseConfig.INTENTION_STUDENT_LIST).post()
                .addParam("token", token)
                .addParam("group_id", "")//班级ID
                .addParam("limit", "30")
                .addParam("sort", "asc")//排序方式（asc，desc）
                .addParam("title", keyword)// 关键字
                .addParam("tracking", type)//跟进状态
                .addParam("page", "" + page)//当前页数
                .logParams().build()
                .enqueue(new OKHttpCallBack<BaseModel<ListMode<ArrayList<StudentIntention.Student>>>>() {

                    @Override
                    public void onSuccess(BaseModel<ListMode<ArrayList<StudentIntention.Student>>> response) {
                        hideLoading();
                        // Drops stale responses. For example, if a refresh sets pager back to 1
                        // while page 3 is still loading, the later page-3 reply has page 3 ≠ 1 and
                        // changes nothing.
                        if (page != pager) {
                            return;
                        }
                        if (response.isSuccess()) {
                            // Page 1 clears the list before adding items. An empty or null list
                            // marks the end of the data at once, so load-more is disabled.
                            if (pager == 1) {
                                datas.clear();
                                //没更多数据
                                if (response.getData().getListItems() == null || response.getData().getListItems().size() <= 0) {
                                    refreshLayout.finishRefreshWithNoMoreData();
                                } else {
                                    datas.addAll(response.getData().getListItems());
                                    // A short page means the end of the data. With limit 30, a
                                    // page of 30 keeps load-more on, while a page of 12 marks no
                                    // more data.
                                    if (response.getData().getListItems().size() < 30) {
                                        refreshLayout.finishRefreshWithNoMoreData();
                                    } else {
                                        refreshLayout.finishRefresh();
                                    }
                                }
                            } else {
                                if (response.getData().getListItems() == null || response.getData().getListItems().size() <= 0) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    datas.addAll(response.getData().getListItems());
                                    if (response.getData().getListItems().size() < 30) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        refreshLayout.finishLoadMore();
                                    }
                                }
                            }
                        } else {
                            // A message mentioning the login token is replaced by a login prompt;
                            // any other server message is shown as it is.
                            if (response.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(response.getMsg());
                            }
                            // The animation is ended as successful even though the server refused
                            // the request, so the header or footer stops spinning; pager is not
                            // rolled back here.
                            if (pager == 1) {
                                refreshLayout.finishRefresh(true);
                            } else {
                                refreshLayout.finishLoadMore(true);
                            }
                        }
                        // Runs for every response that passes the stale check, including refusals,
                        // so the view always matches datas.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code) {
                        hideLoading();
                        if (pager == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            // Rolls back the load-more increment so the next pull asks for the
                            // same page again. For example, pager goes from 2 to 3, the request
                            // fails, and pager drops back to 2.
                            pager--;
                            refreshLayout.finishLoadMore(false);
                        }
                        showToast("onError:" + code);
                        log_e("onError:" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        // Transport failures show a connection-failed message instead of an HTTP
                        // code, then end the animation exactly as onError does.
                        showError("网络连接失败");
                        if (pager == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            pager--;
                            refreshLayout.finishLoadMore(false);
                        }
                        log_e("onFailure:" + e.toString());
                    }
                });
    }

    /**
     * 添加跟进
     */
    void addCourse(String id, String content) {
        // Uses the user stored by initData or the last getList call; without one, no request is
        // sent and nothing is shown.
        if (user == null) {
            return;
        }
        String token = user.getToken();
        OKHttpUtils.newBuilder().url(BaseConfig.ADD_COURSE).post()
                .addParam("token", token)
                .addParam("id", id)
                .addParam("content", content)
                .logParams().build()
                .enqueue(new OKHttpCallBack<BaseModel>() {

                    @Override
                    public void onSuccess(BaseModel response) {
                        // Only a toast reports the outcome; the list is not reloaded, so the new
                        // follow-up does not appear in it.
                        hideLoading();
                        if (response.isSuccess()) {
                            showToast("添加成功");
                        } else {
                            if (response.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(response.getMsg());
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
