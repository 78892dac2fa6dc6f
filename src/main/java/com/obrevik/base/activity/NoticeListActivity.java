/*
 * Shows notices in a pull-to-refresh list, loaded 30 per page. The field pager is the shared page
 * counter: refresh and the REFRESH_NOTICE event reset it to 1, and load-more increments it. Each
 * response handler reads the field to decide whether to replace or append rows and which finish
 * call to make, stepping it back when a later page fails. Row actions from NoticeAdapter open the
 * detail screen, confirm and delete a notice, or post a reply from an input popup. A successful
 * delete posts REFRESH_NOTICE, which brings this screen back to page 1.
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
import com.obrevik.base.adapter.NoticeAdapter;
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

/**
 * 通知列表：分页加载，点行看详情，行内回复、删除，右上角发布通知
 */
public class NoticeListActivity extends BaseActivity {
    @BindView(R.id.iv_bar)
    ImageView ivBar;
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

    NoticeAdapter adapter;
    /**
     * Handed to the adapter and then cleared and appended in place rather than replaced, so
     * notifyDataSetChanged reflects its contents.
     */
    ArrayList<GouTong.Student> datas = new ArrayList<>();
    /**
     * A 1-based page number holding the last requested page. It is not reset when a request is in
     * flight.
     */
    int pager = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_list;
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
    public void onEventMainThread(EventBusModel model) {
        switch (model.getType()) {
            case REFRESH_NOTICE:
                // A delete anywhere that posts REFRESH_NOTICE reloads from the first page,
                // replacing the rows shown.
                pager = 1;
                getList(pager);
                break;
        }
    }

    @Override
    protected void initData() {
        tvTitle.setText("通知");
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
                // The counter advances before the request. The failure branches step it back, so a
                // failed page is asked for again on the next pull.
                pager++;
                getList(pager);
            }
        });

        adapter = new NoticeAdapter(mContext, datas) {
            @Override
            public void good(int position) {
                // Liking only shows a toast. No request is sent.
                ToastUtils.show("赞");
            }

            @Override
            public void remove(final int position) {
                // The id is read now, while position still refers to the tapped row. The confirm
                // button then deletes that notice even if the list changes while the dialog is
                // open.
                final String id = datas.get(position).getId();
                new CircleDialog.Builder()
                        .setText("确定要删除该通知")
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
                PopInput popInput = new PopInput(mContext) {
                    @Override
                    public void ok(String content) {
                        // Content that isNull rejects is refused with a toast and sends no
                        // request.
                        if (isNull(content)) {
                            ToastUtils.show("请输入内容");
                            return;
                        }
                        getReply(datas.get(position).getId(), content);
                    }
                };
                // Restricts the popup to plain text input.
                popInput.setInputType(InputType.TYPE_CLASS_TEXT);
                popInput.show();
            }
        };
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(mContext, NoticeInforActivity.class);
                // The detail screen receives only the notice id and must load everything else
                // itself.
                intent.putExtra("id", datas.get(position).getId());
                startActivity(intent);
            }
        });
        // The first load uses the initial page value of 1.
        getList(pager);
    }

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                startActivity(HDNoticeAddActivity.class);
                break;
        }
    }

    void getList(int page) {
        // The current user is re-read from the application on every load, whereas reply and delete
        // use the stored field.
        user = BaseApplication.getInstance().getUser_2();
        if (user == null) {
            // With no user the refresh indicator is still finished, so it does not keep spinning.
            refreshLayout.finishRefresh();
            return;
        }
        OKHttpUtils.newBuilder()
                .url(BaseConfig.NOTICE_LIST)
                .post()
                .addParam("token", user.getToken())
                .addParam("limit", "30")
                .addParam("page", page + "")
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<ListMode<ArrayList<GouTong.Student>>>>() {
                    @Override
                    public void onSuccess(BaseModel<ListMode<ArrayList<GouTong.Student>>> model) {
                        if (model.isSuccess()) {
                            ArrayList<GouTong.Student> items = model.getData().getListItems();
                            // Page 1 replaces the list; later pages append to it.
                            if (pager == 1) {
                                datas.clear();
                            }
                            if (items != null) {
                                datas.addAll(items);
                            }
                            // A page shorter than the limit of 30 marks the end. For example, 30
                            // rows leave load-more enabled, while 12 rows or a null list stop it.
                            // If exactly 30 rows exist in total, one extra request returns an
                            // empty page.
                            boolean end = items == null || items.size() < 30;
                            if (pager == 1) {
                                if (end) refreshLayout.finishRefreshWithNoMoreData();
                                else refreshLayout.finishRefresh();
                            } else {
                                if (end) refreshLayout.finishLoadMoreWithNoMoreData();
                                else refreshLayout.finishLoadMore();
                            }
                        } else {
                            if (model.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(model.getMsg());
                            }
                            // After a server-side failure on a later page, pager is stepped back.
                            // For example, if page 3 fails, pager returns to 2, and the next
                            // load-more asks for page 3 again.
                            if (pager == 1) {
                                refreshLayout.finishRefresh(true);
                            } else {
                                refreshLayout.finishLoadMore(true);
                                pager--;
                            }
                        }
                        // Runs for both success and server failure, so the view always matches
                        // datas after a response.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code) {
                        // Transport and HTTP errors finish the indicator as failed and roll back
                        // pager exactly as a server failure does.
                        if (pager == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                            pager--;
                        }
                        showToast("onError:" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (pager == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                            pager--;
                        }
                        showError("网络连接失败");
                    }
                });
    }

    void getReply(String interact_id, String content) {
        // Without a stored user nothing happens, not even a loading indicator.
        if (user == null) return;
        // Each of the three callbacks below calls hideLoading, so the indicator shown here is
        // always closed.
        showLoading();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.REPLY_ADD)
                .post()
                .addParam("token", user.getToken())
                .addParam("interact_id", interact_id)
                .addParam("type", "4")
                .addParam("content", content)
                .addParam("pid", "0")
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            // A successful reply does not reload the list.
                            showToast("评论成功");
                        } else if (model.getMsg().contains("登录令牌")) {
                            showToast("请登录");
                        } else {
                            showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void onError(int code) {
                        hideLoading();
                        showToast("onError:" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        showError("网络连接失败");
                    }
                });
    }

    void deleteBlog(String id) {
        if (user == null) return;
        showLoading();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.BLOG_DELETE)
                .post()
                .addParam("token", user.getToken())
                .addParam("id", id)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            showToast("删除成功");
                            // The event is handled by onEventMainThread above, which resets pager
                            // to 1 and reloads, so the deleted row disappears.
                            EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_NOTICE));
                        } else if (model.getMsg().contains("登录令牌")) {
                            showToast("请登录");
                        } else {
                            showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void onError(int code) {
                        hideLoading();
                        // On an error the list is left unchanged, and the deleted row still shows.
                        showToast("onError:" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        showError("网络连接失败");
                    }
                });
    }
}
