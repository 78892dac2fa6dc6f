/*
 * Shows a paged list of student results for the item whose id comes in the launching Intent, with
 * pull-to-refresh and load-more from SmartRefreshLayout. Every load goes through getList. Its
 * callbacks either replace the shared datas list (page 1) or append to it (later pages), and they
 * settle the refresh indicators. Row actions open a reply popup that calls getReply, or a confirm
 * dialog that calls deleteBlog. A successful delete posts REFRESH_RESULT, which onEventMainThread
 * answers by reloading page 1. Tapping a row opens HDResultInforActivity with that row's id.
 */
package com.obrevik.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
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
import com.obrevik.base.EventBusConfig;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.adapter.HuResultAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.ListMode;
import com.obrevik.base.model.StudentResult;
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

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

public class Chengji2ListActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    HuResultAdapter adapter;
    /**
     * getList clears and fills this list in place and then calls notifyDataSetChanged. The row
     * callbacks below index into it by adapter position.
     */
    ArrayList<StudentResult.Student> datas = new ArrayList<>();


    String keywords = "";

    /**
     * The page number last requested. The callbacks in getList step it back when a load-more
     * request fails.
     */
    int pager = 1;
    /**
     * Read from the "id" Intent extra in initData and sent as the id parameter of every list
     * request. It is null when the extra is absent.
     */
    String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chengji2_list;
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    public void onEventMainThread(EventBusModel model) {
        // Only REFRESH_RESULT is handled. It restarts from page 1, so the list is rebuilt instead
        // of appended to.
        switch (model.getType()){
            case REFRESH_RESULT:
                pager = 1;
                getList(pager);
                break;
        }
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        tvTitle.setText("学员成绩");
        // The user cached here is what getReply and deleteBlog check and take their token from;
        // only getList reads it again.
        user=BaseApplication.getInstance().getUser_2();
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With pager reset to 1, getList takes its page == 1 branch, which clears datas
                // before adding the fresh rows.
                pager = 1;
                getList(pager);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pager is advanced before the request is sent. The onError and onFailure
                // callbacks in getList step it back, so a retry asks for the same page again.
                pager++;
                getList(pager);
            }
        });

        // The adapter subclass supplies the row actions; each receives the adapter position of the
        // tapped row.
        adapter = new HuResultAdapter(mContext, datas) {

            @Override
            public void good(int position) {
                ToastUtils.show("赞");
            }

            @Override
            public void reply(int position) {
                // datas.get(position) runs only when the input is confirmed, so it reads whatever
                // row sits at that position at that moment.
                PopInput popInput = new PopInput(Chengji2ListActivity.this.mContext) {
                    @Override
                    public void ok(String s) {
                        getReply(datas.get(position).getId(), s);
                    }
                };
                popInput.setInputType(InputType.TYPE_CLASS_TEXT);
                popInput.show();
            }

            @Override
            public void remove(final int position) {
                // This local id shadows the activity's id field. It holds the row's id read when
                // the dialog opens, so the confirm button deletes that row even if datas is
                // reloaded while the dialog is showing.
                final String id = datas.get(position).getId();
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
                        .show(getSupportFragmentManager());
            }
        };
        // The layout manager must be set before the adapter, or the RecyclerView cannot lay out
        // rows.
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(mContext, HDResultInforActivity.class);
                intent.putExtra("id", datas.get(position).getId());
                startActivity(intent);
            }
        });
        // First load, for page 1, when the screen opens.
        pager = 1;
        getList(pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;

        }
    }

    /**
     * Requests page `page` of results for id, 30 rows at a time, and merges them into datas. The
     * callbacks keep the final `page` argument and compare it with the field pager. A failed
     * load-more then rolls pager back only if no newer request has changed it since.
     */
    void getList(final int page) {
        // The user is read again on every load, so a login made after the screen opened is picked
        // up. With no user, the refresh and load-more indicators are stopped and no request is sent.
        user=BaseApplication.getInstance().getUser_2();
        if (user==null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }

        String token=user.getToken();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.RESULT_LIST2)
                .post()
                .addParam("token",token)
                .addParam("id", id)
                .addParam("limit", "30")
                .addParam("page", "" + page)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<ListMode<ArrayList<StudentResult.Student>>>>() {
                    @Override
                    public void onSuccess(BaseModel<ListMode<ArrayList<StudentResult.Student>>> model) {
                        hideLoading();
                        // isSuccess is the server's own flag. A false value still arrives here,
                        // not in onError.
                        if (model.isSuccess()) {
                            if (page == 1) {
                                datas.clear();
                                // An empty or missing first page clears the list and marks it as
                                // having no more data, so load-more stops at once.
                                if (model.getData().getListItems() == null || model.getData().getListItems().size() <= 0) {
                                    refreshLayout.finishRefreshWithNoMoreData();
                                } else {
                                    datas.addAll(model.getData().getListItems());
                                    // A short page is the last page. For example, 12 rows on page
                                    // 1 are added, the refresh is closed with no more data, and
                                    // setNoMoreData(true) turns off further load-more.
                                    if (model.getData().getListItems().size()<30){
                                        refreshLayout.finishRefreshWithNoMoreData();
                                        refreshLayout.setNoMoreData(true);
                                    }else {
                                        refreshLayout.finishRefresh();
                                    }
                                }
                            } else {
                                // A later page with no rows means the previous page was exactly
                                // the last full one. datas is left unchanged.
                                if (model.getData().getListItems() == null || model.getData().getListItems().size() <= 0) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    datas.addAll(model.getData().getListItems());

                                    // For example, 30 rows on page 3 leave load-more open for page
                                    // 4, while 7 rows close it with no more data.
                                    if (model.getData().getListItems().size()<30){
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }else {
                                        refreshLayout.finishLoadMore();
                                    }
                                }
                            }
                        } else {
                            // When the server message mentions the login token, a login prompt is
                            // shown in place of the raw message.
                            if (model.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast( model.getMsg());
                            }

                            // The indicator is closed as successful even though the server
                            // refused, and datas keeps its previous rows.
                            if (page == 1) {
                                refreshLayout.finishRefresh(true);
                            } else {
                                refreshLayout.finishLoadMore(true);
                            }
                        }
                        // This runs after every onSuccess, including server refusals, so the view
                        // always matches datas after a page-1 clear.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code) {
                        hideLoading();
                        if (page == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            // For example, a load-more asks for page 3 and fails, so pager goes
                            // back to 2. If a refresh had already reset pager to 1, pager no
                            // longer equals 3 and is left alone.
                            if (pager == page) pager--;
                            refreshLayout.finishLoadMore(false);
                        }
                        showToast( "onError:" + code);
                        log_e("onError:" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        showError( "网络连接失败");
                        if (page == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            if (pager == page) pager--;
                            refreshLayout.finishLoadMore(false);
                        }
                        log_e("onFailure:" + e.toString());
                    }
                });
    }

    /**
     * Posts a comment on result id using the cached user's token, with fixed type "1" and pid "0".
     * Nothing is sent when no user is cached. showLoading here is matched by hideLoading in each
     * of the three callbacks.
     */
    void getReply(String id, String content) {
        if (user == null) {
            return;
        }
        String token = user.getToken();


        showLoading();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.REPLY_ADD_result)
                .post()
                .addParam("token",token)
                .addParam("id", id)
                .addParam("type", "1")
                .addParam("content", content)
                .addParam("pid", "0")
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            showToast( "评论成功");
                        } else {
                            if (model.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast( model.getMsg());
                            }
                        }

                    }

                    @Override
                    public void onError(int code) {
                        hideLoading();
                        showToast( "onError:" + code);
                        log_e("onError:" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        showError( "网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }
                });
    }

    /**
     * Posts result id to BLOG_DELETE with the cached user's token. Nothing is sent when no user is
     * cached. datas is not touched directly; the list refreshes only through the event posted on
     * success.
     */
    void deleteBlog(String id) {
        if (user == null) {
            return;
        }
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
                            // Reloading goes through EventBus instead of a direct getList call.
                            // onEventMainThread answers this event type by resetting pager to 1.
                            EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_RESULT));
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
}
