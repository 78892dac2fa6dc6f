/*
 * Shows a server-side, searchable list of feedback entries with pull-to-refresh and load-more, and
 * lets each row be deleted, replied to or opened. The search button, the keyboard search action,
 * pull-to-refresh and the REFRESH_FEEDBACK event all reset pager to 1 and call getList, while
 * load-more increments pager first. getList posts the token, keywords and page; its callback fills
 * the shared datas list that the adapter renders, closes the matching refresh indicator and rolls
 * pager back when a later page fails. A confirmed delete goes through deleteBlog, whose success
 * broadcasts REFRESH_FEEDBACK so that onEventMainThread reloads page 1. A reply goes through
 * getReply, and tapping a row opens FeedbackInforActivity with that row's id.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.EventBusConfig;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.adapter.FeedbackAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.GouTong;
import com.obrevik.base.model.ListMode;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.view.PopInput;
import com.hjq.toast.ToastUtils;
import com.mylhyl.circledialog.CircleDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class FeedbackListActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    ImageView tvRight;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    FeedbackAdapter adapter;
    /**
     * keywords starts empty and is re-read from etSearch before the search button, the keyboard
     * search action, refresh or load-more queries; the REFRESH_FEEDBACK event reuses whatever
     * value it last held.
     */
    String keywords = "", keytype;
    /**
     * Pages start at 1. The callbacks in getList read their page argument: page 1 replaces datas,
     * and any higher page appends to it.
     */
    int pager = 1;
    /**
     * Backing list handed to the adapter once: getList clears and fills this same instance, and
     * the row callbacks index into it by adapter position, so it must not be replaced by a new
     * list.
     */
    ArrayList<GouTong.Student> datas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_feedback_list;
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    public void onEventMainThread(EventBusModel obj) {
        // Only REFRESH_FEEDBACK is handled; it reloads page 1 with the last keywords and no
        // loader.
        switch (obj.getType()) {
            case REFRESH_FEEDBACK:
                pager = 1;
                getList(pager);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the layout; they stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("学员反馈");
        tvRight.setImageResource(R.mipmap.hudong_rili);
        tvRight.setVisibility(View.GONE);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; returning false leaves the
                // action unconsumed, so the system's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywords = v.getText().toString();
                    pager = 1;
                    // A keyboard search has no refresh header showing, so the loader is shown
                    // here; every getList callback hides it again.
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
            public void onRefresh(RefreshLayout refreshLayout) {
                keywords = etSearch.getText().toString();
                pager = 1;
                getList(pager);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                keywords = etSearch.getText().toString();
                // pager is advanced before the request. If that page then fails, the callback
                // rolls it back: for example pager 2 becomes 3, page 3 fails, pager returns to 2,
                // and the next load-more asks for page 3 again.
                pager++;
                getList(pager);
            }
        });

        // Anonymous adapter subclass supplying the three row actions, all of which look rows up in
        // datas by position.
        adapter = new FeedbackAdapter(mContext, datas) {
            @Override
            public void good(int position) {
                ToastUtils.show("赞");
            }

            @Override
            public void remove(final int position) {
                // The id is read when the dialog opens, so the confirm button deletes the row that
                // was tapped even if datas is reloaded in between.
                final String id = datas.get(position).getId();
                new CircleDialog.Builder()
                        .setText("确定要删除该反馈")
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteBlog(id);
                            }
                        })
                        .setNegative("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show(getSupportFragmentManager());

            }

            @Override
            public void reply(final int position) {
                PopInput popInput = new PopInput(FeedbackListActivity.this.mContext) {
                    @Override
                    public void ok(String str) {
                        // Text that BaseActivity.isNull reports as empty only raises a toast; no
                        // request is sent.
                        if (BaseActivity.isNull(str)) {
                            ToastUtils.show("请输入内容");
                        } else {
                            // The row id is looked up from datas when the text is confirmed, not
                            // when the popup opened.
                            getReply(datas.get(position).getId(), str);
                        }
                    }
                };
                popInput.setInputType(InputType.TYPE_CLASS_TEXT);
                popInput.show();
            }
        };
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        // Row taps pass only the entry's id to the detail screen under the "id" extra.
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(mContext, FeedbackInforActivity.class);
                intent.putExtra("id", datas.get(position).getId());
                startActivity(intent);
            }
        });
        // Initial load of the first page when the screen is set up.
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
                // Same query as the keyboard search, but without showing the loader.
                keywords = etSearch.getText().toString();
                pager = 1;
                getList(pager);
                break;
        }
    }

    /**
     * 删除
     */
    void deleteBlog(String id) {
        // With no logged-in user the delete is dropped without any message.
        if (user == null) return;
        String token = user.getToken();
        showLoading();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.BLOG_DELETE)
                .post()
                .addParam("token", token)
                .addParam("id", id)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            showToast("删除成功");
                            // The row is not removed locally; the broadcast makes
                            // onEventMainThread reload page 1 from the server.
                            EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_FEEDBACK));
                        } else {
                            // A server message containing the fixed login-token phrase is replaced
                            // by a login prompt; any other message is shown as sent.
                            if (model.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(model.getMsg());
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

    /**
     * 回复
     */
    void getReply(String interact_id, final String msg) {
        // With no logged-in user the reply is dropped without any message; type and pid are sent
        // as fixed values.
        if (user == null) return;
        String token = user.getToken();
        showLoading();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.REPLY_ADD)
                .post()
                .addParam("token", token)
                .addParam("interact_id", interact_id)
                .addParam("type", "5")
                .addParam("content", msg)
                .addParam("pid", "0")
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            // Success only shows a toast; the list is not reloaded.
                            showToast("评论成功");
                        } else {
                            if (model.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(model.getMsg());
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

    /**
     * 获取列表
     *
     * @param page
     */
    void getList(final int page) {
        // The user is fetched again on every call, so a login or logout since the last page takes
        // effect. With no user, the loader and both indicators are finished and no request is made.
        user = BaseApplication.getInstance().getUser_2();
        if (user == null) {
            hideLoading();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        String token = user.getToken();
        // The page size sent as limit is 30, and the success callback compares each returned count
        // against the same 30 to decide whether more pages remain.
        OKHttpUtils.newBuilder()
                .url(BaseConfig.FEEDBACK_LIST)
                .post()
                .addParam("token", token)

                .addParam("title", keywords)
                .addParam("limit", "30")
                .addParam("page", page + "")
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<ListMode<ArrayList<GouTong.Student>>>>() {
                    @Override
                    public void onSuccess(BaseModel<ListMode<ArrayList<GouTong.Student>>> model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            // Page 1 clears datas first, so old results never mix with a new
                            // query. For example, 12 items means fewer than 30, so
                            // finishRefreshWithNoMoreData stops further load-more, while exactly
                            // 30 items leaves load-more enabled. An empty or null list also ends
                            // paging.
                            if (page == 1) {
                                datas.clear();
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
                                // Later pages append to datas. An empty or short page (under 30)
                                // marks the end of the data, so load-more stops.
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
                            // Server-side failure: the indicators are still finished with success
                            // true, and the data is left unchanged.
                            if (model.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(model.getMsg());
                            }
                            if (page == 1) {
                                refreshLayout.finishRefresh(true);
                            } else {
                                refreshLayout.finishLoadMore(true);
                                // The rollback applies only if pager still equals the failed page.
                                // For example, a refresh that set pager to 1 while page 3 was in
                                // flight keeps pager at 1.
                                if (pager == page) pager--;
                            }
                        }
                        // Runs after every parsed response, both success and server failure, so
                        // the list always matches datas.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code) {
                        hideLoading();
                        if (page == 1) {
                            // Error with a status code: the indicator is finished as failed, the
                            // code is toasted and logged, and datas is untouched, so the adapter
                            // is not notified.
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                            if (pager == page) pager--;
                        }
                        showToast("onError:" + code);
                        log_e("onError:" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        showError("网络连接失败");
                        // Network failure closes the indicators the same way as onError, including
                        // the pager rollback for pages above 1.
                        if (page == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                            if (pager == page) pager--;
                        }
                        log_e("onFailure:" + e.toString());
                    }
                });
    }

}
