/*
 * Shows a paged, searchable list of GouTong.Student rows filtered by the keytype argument, and
 * reloads it on pull-to-refresh, load-more, the keyboard search action, the search button or a
 * REFRESH_RESULT1 event. Each of these paths sets keywords and the pager field, then calls
 * getList. getList posts the token, keytype, keywords, a limit of 30 and the page, and its
 * callbacks either replace datas (page 1) or append to it. The pager field is shared by the
 * listeners and the callbacks: a response whose page no longer matches it is dropped, and a failed
 * load-more steps it back. A row is deleted through a confirmation dialog and deleteBlog, which
 * then posts an event that restarts the list at page 1.
 */
package com.obrevik.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.BaseFragment;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.EventBusConfig;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.activity.Chengji2ListActivity;
import com.obrevik.base.adapter.Chnegji1Adapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.GouTong;
import com.obrevik.base.model.ListMode;
import com.obrevik.base.model.User;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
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

public class ChengJi1Fragment extends BaseFragment {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * Backing list handed to the adapter once in init. It is cleared and refilled in place, so the
     * adapter keeps the same reference, and notifyDataSetChanged redraws it after each response
     * that is not dropped as stale.
     */
    ArrayList<GouTong.Student> datas = new ArrayList<>();
    Chnegji1Adapter adapter;
    /**
     * Sent as the title parameter. The refresh, load-more, search-action and button paths read it
     * from etSearch just before loading. A REFRESH_RESULT1 event reuses the last value, so text
     * typed but not submitted is ignored there.
     */
    String keywords = "";
    /**
     * Page the list currently wants, starting at 1. Page-1 paths reset it, load-more increments it
     * before the request, and failed load-mores decrement it again.
     */
    int pager = 1;

    /**
     * Read from the arguments in init and sent as the classify parameter on every list request.
     */
    String keytype;

    /**
     * Puts keytype in the argument bundle so that init can read it back with getArguments,
     * including when the system recreates the fragment from its arguments.
     */
    public static ChengJi1Fragment newInstance(String keytype) {
        Bundle args = new Bundle();
        args.putString("keytype", keytype);
        ChengJi1Fragment fragment = new ChengJi1Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Last known login. init sets it and each getList reads it again; deleteBlog uses whatever
     * value the last of these left here.
     */
    User user;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homework;
    }

    @Override
    protected void initData() {

    }

    /**
     * Only REFRESH_RESULT1 is handled, and other event types fall through untouched. It reloads
     * page 1 with the current keywords and does not read etSearch again.
     */
    @Override
    public void onEventMainThread(EventBusModel eventBusModel) {
        switch (eventBusModel.getType()) {

            case REFRESH_RESULT1:
                pager = 1;
                getList(pager);
                break;

        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        this.user = BaseApplication.getInstance().getUser_2();
        // Must be read before the getList call at the end of init, because that first request
        // already sends keytype as classify.
        keytype = getArguments().getString("keytype");
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh also picks up whatever is in the search field, so editing the
                // text and then refreshing acts as a search.
                keywords = etSearch.getText().toString();
                pager = 1;
                getList(pager);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                keywords = etSearch.getText().toString();
                // Incremented before the request. If that page fails, onError or onFailure step it
                // back. For example, pager 2 becomes 3, page 3 fails, pager returns to 2, and the
                // next load-more asks for page 3 again.
                pager++;
                getList(pager);
            }
        });

        // Anonymous adapter subclass that supplies the row actions: remove opens a delete
        // confirmation, good only shows a toast, and reply does nothing.
        adapter = new Chnegji1Adapter(getActivity(), datas) {
            @Override
            public void remove(int position) {
                // The row is only deleted after the user confirms. Its id is read when the dialog
                // opens, so a reload before the button is pressed does not change the row.
                final String id = datas.get(position).getId();
                // Only the positive button calls deleteBlog; the negative button's listener is
                // empty, so cancelling changes no data.
                new CircleDialog.Builder()
                        .setText("确定要删除该成绩")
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
                        .show(getActivity().getSupportFragmentManager());
            }

            @Override
            public void good(int position) {
                ToastUtils.show("赞");
            }

            @Override
            public void reply(int position) {
            }
        };
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Opens Chengji2ListActivity with the tapped row's id as the "id" extra. The
                // position indexes datas directly, so adapter positions must match datas.
                Intent intent = new Intent(getActivity(), Chengji2ListActivity.class);
                intent.putExtra("id", datas.get(position).getId());
                startActivity(intent);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only IME_ACTION_SEARCH starts a search. Returning false leaves the action
                // unconsumed, so the editor still applies its default handling.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        keywords = textView.getText().toString();
                        pager = 1;
                        // This path shows the loading indicator before the request; the callbacks
                        // call hideLoading once it completes.
                        showLoading();
                        getList(pager);
                        break;
                }
                return false;
            }
        });

        // First load at startup: page 1 with empty keywords.
        getList(pager);
    }

    /**
     * The pager parameter shadows the field. The callbacks compare the requested page (the
     * parameter) with the field, ChengJi1Fragment.this.pager, to recognise responses that have
     * been overtaken.
     */
    void getList(final int pager) {
        // Reads the user again on each call so a later login is used. With no user, no request is
        // sent and the refresh and load-more animations are stopped.
        this.user = BaseApplication.getInstance().getUser_2();
        if (user == null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        String token = user.getToken();
        // The limit of 30 matches the size check in onSuccess that decides whether more pages
        // exist.
        OKHttpUtils.newBuilder()
                .url(BaseConfig.RESULT_LIST1)
                .post()//设置请求方式，可以post和get
                .addParam("token", token)//参数名：参数值
                .addParam("classify", keytype)
                .addParam("title", keywords)
                .addParam("limit", "30")
                .addParam("page", "" + pager)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<ListMode<ArrayList<GouTong.Student>>>>() {
                    @Override
                    public void onSuccess(BaseModel<ListMode<ArrayList<GouTong.Student>>> t) {
                        // Drops responses for a page that is no longer wanted. For example,
                        // load-more sets pager to 2, then a refresh sets it to 1 before page 2
                        // returns. The page-2 response sees 2 != 1, stops the load-more animation
                        // and returns without touching datas. A stale page-1 response returns
                        // without finishing anything.
                        if (pager != ChengJi1Fragment.this.pager) {
                            if (pager != 1) {
                                refreshLayout.finishLoadMore();
                            }
                            return;
                        }
                        hideLoading();
                        if (t.isSuccess()) {

                            // After the stale check the field equals the requested page, so this
                            // tests the page that was actually asked for.
                            if (ChengJi1Fragment.this.pager == 1) {
                                datas.clear();
                                if (t.getData().getListItems() != null && t.getData().getListItems().size() > 0) {
                                    datas.addAll(t.getData().getListItems());
                                    // A page shorter than 30 items is treated as the last one. A
                                    // list of exactly 30 items leaves load-more enabled, so one
                                    // more request is needed; it returns an empty page and then
                                    // marks no more data.
                                    if (t.getData().getListItems().size() < 30) {
                                        refreshLayout.finishRefreshWithNoMoreData();

                                    } else {
                                        refreshLayout.finishRefresh();
                                    }

                                } else {
                                    refreshLayout.finishRefreshWithNoMoreData();
                                }

                            } else {
                                if (t.getData().getListItems() != null && t.getData().getListItems().size() > 0) {
                                    datas.addAll(t.getData().getListItems());
                                    if (t.getData().getListItems().size() < 30) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        refreshLayout.finishLoadMore();
                                    }
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }

                            }
                        } else {
                            // When the server reports failure, a message containing the
                            // login-token phrase is replaced by a login prompt and any other
                            // message is shown as sent. The animation then finishes with true, and
                            // pager is not stepped back in this branch.
                            if (t.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(t.getMsg());
                            }
                            if (ChengJi1Fragment.this.pager == 1) {
                                refreshLayout.finishRefresh(true);
                            } else {
                                refreshLayout.finishLoadMore(true);
                            }
                        }
                        // Runs on both the success and failure branches. On failure datas is
                        // unchanged, so this only redraws it.
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(int code) {
                        hideLoading();
                        if (ChengJi1Fragment.this.pager == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                            if (ChengJi1Fragment.this.pager == pager) {
                                ChengJi1Fragment.this.pager--;
                            }
                        }
                        showToast("onError:" + code);
                        log_e("onError:" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        showError("网络连接失败");
                        if (ChengJi1Fragment.this.pager == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                            if (ChengJi1Fragment.this.pager == pager) {
                                ChengJi1Fragment.this.pager--;
                            }
                        }
                        log_e("onFailure:" + e.toString());
                    }

                });


    }

    /**
     * Uses the cached user without reading it again, and returns silently when it is null, before
     * showLoading runs. datas is never edited here: on success the REFRESH_RESULT1 event is
     * posted, and when onEventMainThread receives it the list reloads from page 1.
     */
    void deleteBlog(String id) {
        if (user == null) return;
        String token = user.getToken();
        showLoading();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.BLOG_DELETE)
                .post()//设置请求方式，可以post和get
                .addParam("token", token)
                .addParam("id", id)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel t) {
                        hideLoading();
                        if (t.isSuccess()) {
                            showToast("删除成功");
                            EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_RESULT1));
                        } else {
                            // Same message handling as a list failure. Nothing is reloaded, so the
                            // row stays visible.
                            if (t.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(t.getMsg());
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
     * The search button reloads page 1 with the current field text but, unlike the keyboard search
     * action, does not call showLoading.
     */
    @OnClick({R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                keywords = etSearch.getText().toString();
                pager = 1;
                getList(pager);

                break;

        }
    }
}
