/*
 * Shows a searchable, paged list of student results for one category and lets the user delete a
 * result or reply to one. init wires pull-to-refresh, load-more, the keyboard search key and the
 * search button. Each of these sets the shared keywords and pager fields and then calls getList,
 * which posts the token, category, title filter, a limit of 30 and the page number. Its callbacks
 * fill or extend datas and close the refresh indicators. A successful delete posts a
 * REFRESH_RESULT event, which onEventMainThread handles by reloading from page 1.
 */
package com.obrevik.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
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
import com.obrevik.base.EventBusConfig;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.activity.HDResultInforActivity;
import com.obrevik.base.adapter.HuResultAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.ListMode;
import com.obrevik.base.model.StudentResult;
import com.obrevik.base.model.User;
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

public class ResultFragment extends BaseFragment {



    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * Backing list handed to the adapter; it is cleared and refilled in place, so the adapter
     * keeps seeing the same list object.
     */
    ArrayList<StudentResult.Student> datas = new ArrayList<>();
    HuResultAdapter adapter;
    /**
     * One-based number of the page most recently requested. Listeners set it before calling
     * getList, and the callbacks compare against it and step it back when a request fails.
     */
    int pager = 1;
    /**
     * Title filter sent with every list request, read from the search box each time a reload or
     * load-more starts.
     */
    String keywords = "";
    User user;

    /**
     * Category read from the arguments in init and sent as the "classify" parameter.
     */
    String keytype;


    /**
     * init reads "keytype" back out of the arguments, so the fragment needs to be created through
     * this method.
     */
    public static ResultFragment newInstance(String type) {

        Bundle args = new Bundle();
        args.putString("keytype", type);
        ResultFragment fragment = new ResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homework;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onEventMainThread(EventBusModel eventBusModel) {
        switch (eventBusModel.getType()) {
            case REFRESH_RESULT:
                pager = 1;
                getList(pager);
                break;
        }
    }

    @Override
    protected void init(Bundle bundle) {
        // Cached for getReply and deleteBlog, which do not reload the user themselves.
        user = BaseApplication.getInstance().getUser_2();
        keytype = getArguments().getString("keytype");
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                keywords = etSearch.getText().toString();
                pager = 1;
                getList(pager);

                // Clears a no-more-data state left by an earlier short page so load-more works
                // again. It runs as soon as the request is queued, before any reply arrives.
                refreshLayout.setNoMoreData(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                keywords = etSearch.getText().toString();
                pager = pager + 1;
                getList(pager);
            }
        });
        // Anonymous subclass supplying the delete, like and reply actions that rows trigger.
        adapter = new HuResultAdapter(getActivity(), datas) {

            public void remove(int i) {
                final String id = datas.get(i).getId();
                new CircleDialog.Builder()
                        .setText("确定要删除该成绩")
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The id was looked up when the dialog was built, so it names the
                                // row the user chose even if datas changes meanwhile.
                                deleteBlog(id);
                            }
                        })
                        .setNegative("取消", new View.OnClickListener() {
                            // Cancel has an empty handler, so the dialog just closes and nothing
                            // is sent.
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show(ResultFragment.this.getActivity().getSupportFragmentManager());


            }

            public void good(int i) {
                ToastUtils.show("赞");
            }

            // Unlike remove, the row id is read from datas only when the input is confirmed, using
            // the index captured here.
            public void reply(final int i) {

                final PopInput popInput = new PopInput(ResultFragment.this.getActivity()) {
                    public void ok(String str) {

                        getReply(datas.get(i).getId(), str);


                    }
                };
                popInput.setInputType(InputType.TYPE_CLASS_TEXT);
                popInput.show();


            }


        };
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        // Tapping a row opens the detail screen with that row's id.
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {

                Intent intent = new Intent(getActivity(), HDResultInforActivity.class);
                intent.putExtra("id", datas.get(position).getId());
                startActivity(intent);

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断是否是搜索键
                    keywords = v.getText().toString();
                    pager = 1;
                    // Only this path shows the loading overlay; each getList callback hides it
                    // again.
                    showLoading();
                    getList(pager);

                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });


        // First load: page 1 with an empty title filter.
        getList(pager);

    }


    /**
     * Loads one page of 30 results for the current category and keywords. The page argument is the
     * value of pager at call time; the callbacks use it to tell stale replies from current ones.
     */
    void getList(final int page) {
        user = BaseApplication.getInstance().getUser_2();
        // With no logged-in user, only the refresh spinner is closed and no request is made.
        if (user == null) {
            refreshLayout.finishRefresh();
            return;
        }
        String token = user.getToken();

        OKHttpUtils.newBuilder().url(BaseConfig.RESULT_LIST).post()
                .addParam("token", token)
                .addParam("classify", keytype)
                .addParam("title", keywords)
                .addParam("limit", "30")
                .addParam("page", page + "")
                .logParams().build().enqueue(new OKHttpCallBack<BaseModel<ListMode<ArrayList<StudentResult.Student>>>>() {
            @Override
            public void onSuccess(BaseModel<ListMode<ArrayList<StudentResult.Student>>> data) {
                // Drops replies for a page that is no longer current. For example, if page 3 is
                // loading and the user refreshes, pager becomes 1 and the page 3 reply is
                // discarded; only the load-more footer is closed.
                if (page != pager) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                hideLoading();
                if (data.isSuccess()) {
                    // Page 1 replaces the list. For example, 12 items (fewer than the limit of 30)
                    // end the refresh in no-more-data state, while 30 items leave load-more
                    // enabled for page 2.
                    if (pager == 1) {
                        datas.clear();
                        if (data.getData().getListItems() != null && data.getData().getListItems().size() > 0) {
                            datas.addAll(data.getData().getListItems());
                            if (data.getData().getListItems().size() < 30) {
                                refreshLayout.finishRefreshWithNoMoreData();
                                refreshLayout.setNoMoreData(true);
                            } else {
                                refreshLayout.finishRefresh();
                            }
                        } else {
                            refreshLayout.finishRefreshWithNoMoreData();

                        }
                    } else {
                        // Later pages append to the list. A page with fewer than 30 items, or no
                        // items at all, marks the end of the data.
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
                    // A server-side failure whose message contains the login-token phrase becomes
                    // a log-in prompt; any other message is shown as it is.
                    if (data.getMsg().contains("登录令牌")) {
                        showToast("请登录");
                    } else
                        showToast(data.getMsg());
                    if (pager == 1) {
                        refreshLayout.finishRefresh(true);
                    } else {
                        // Steps back the page that load-more advanced, so the next load-more asks
                        // for the same page again. For example, a failed page 3 sets pager to 2,
                        // and the next pull requests 3.
                        pager--;
                        refreshLayout.finishLoadMore(true);
                    }
                }
                // Runs for every current reply, including server-side failures, so the list always
                // matches datas.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int i) {
                hideLoading();
                // Same rollback as a server failure, but the indicators finish as unsuccessful.
                if (pager == 1) {
                    refreshLayout.finishRefresh(false);
                } else {
                    pager--;
                    refreshLayout.finishLoadMore(false);
                }
                showToast("onError:" + i);
                log_e("onError:" + i);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Network-level failure: an error display replaces the toast and the same rollback
                // applies.
                hideLoading();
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
     * Posts a top-level reply (pid 0, type 1) to the result with this id. It uses the cached user
     * and does nothing when that user is null.
     */
    void getReply(String id, String reply) {
        if (user == null)
            return;
        String token = user.getToken();

        showLoading();
        OKHttpUtils.newBuilder().url(BaseConfig.REPLY_ADD_result).post()
                .addParam("token", token)
                .addParam("id", id)
                .addParam("type", "1")
                .addParam("content", reply)
                .addParam("pid", "0")
                .logParams().build().enqueue(new OKHttpCallBack<BaseModel>() {
            @Override
            public void onSuccess(BaseModel data) {
                hideLoading();
                if (data.isSuccess()) {
                    showToast("评论成功");
                } else {
                    if (data.getMsg().contains("登录令牌")) {
                        showToast("请登录");
                    } else
                        showToast(data.getMsg());
                }
            }

            @Override
            public void onError(int i) {
                hideLoading();

                showToast("onError:" + i);
                log_e("onError:" + i);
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
     * Deletes the item with this id using the cached user, and does nothing when there is no user.
     */
    void deleteBlog(String id) {
        if (user == null)
            return;
        String token = user.getToken();

        showLoading();
        OKHttpUtils.newBuilder().url(BaseConfig.BLOG_DELETE).post()
                .addParam("token", token)
                .addParam("id", id)
                .logParams().build().enqueue(new OKHttpCallBack<BaseModel>() {
            @Override
            public void onSuccess(BaseModel data) {
                hideLoading();
                if (data.isSuccess()) {
                    showToast("删除成功");
                    // The list is not edited locally; this event makes onEventMainThread reload
                    // from page 1 instead.
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_RESULT));
                } else {
                    if (data.getMsg().contains("登录令牌")) {
                        showToast("请登录");
                    } else
                        showToast(data.getMsg());
                }
            }

            @Override
            public void onError(int i) {
                hideLoading();

                showToast("onError:" + i);
                log_e("onError:" + i);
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
     * Search button: the same reset and reload as the keyboard search key, but without showing the
     * loading overlay.
     */
    @OnClick(R.id.tv_search)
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
