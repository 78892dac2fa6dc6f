/*
 * Shows a paged list of one student's renewal items and sends each row's actions to other screens.
 * initData reads the extras and wires pull-to-refresh (page 1) and load-more (pager + 1) to
 * getList. It then installs an anonymous XuFeiAdapter over the shared datas list and loads page 1.
 * getList posts the request, and its callbacks merge the results into datas and settle the refresh
 * layout, choosing the branch by the shared pager field. A REFRESH_XUFEE event reloads from page
 * 1.
 */
package com.obrevik.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.BaseUtil;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.adapter.XuFeiAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.ListMode;
import com.obrevik.base.model.XuFee;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.view.PopXufeiTip;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

/**
 * One student's renewable courses (extras id = student id, name), 30 per page
 * (XF_STUDENT_xf_LIST). 续费 on a row renews it (XuFeiInforActivity), 提醒 offers the same actions
 * as the other renewal lists, and a tap on the row opens the 1-to-1 renewal form (XuFei1v1Activity).
 */
public class XuFeiListForHimActivity extends BaseActivity {
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    XuFeiAdapter adapter;
    /**
     * The rows the adapter shows. The same list object is handed to the adapter, so the callbacks
     * change it in place and then call notifyDataSetChanged.
     */
    ArrayList<XuFee<XuFee.Value>.Value> datas = new ArrayList<>();
    /** The page last asked for, stepped back when a load-more fails; the callbacks read it to replace (page 1) or append. */
    int pager = 1;
    /**
     * Both come from the intent extras. id is sent as the request's id parameter; name builds the
     * title and is passed on to XuFei1v1Activity.
     */
    String id, name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xufei_for_him;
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
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        tvTitle.setText(name + "续费");
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        // A refresh always restarts at page 1, and the page-1 branch in the callbacks then clears
        // datas before adding rows.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            pager = 1;
            getList(pager);
        });
        // Load-more asks for the next page; if that request fails, the callbacks step pager back.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            pager = pager + 1;
            getList(pager);
        });
        // The adapter's buy hook and the popup's fee action both go to fee(position), so both
        // paths open the same screen with the same extras.
        adapter = new XuFeiAdapter(mContext, datas) {
            @Override
            public void buy(int position) {
                fee(position);
            }

            @Override
            public void tip(int position) {
                // The popup's actions read datas.get(position) when an action is chosen, not when
                // the popup was opened.
                new PopXufeiTip(mContext) {
                    @Override
                    public void tip() {
                        Intent intent = new Intent(mContext, HDNoticeAddActivity.class);
                        intent.putExtra("student_id", datas.get(position).getStudent_id());
                        intent.putExtra("student_name", datas.get(position).getStuden_name());
                        startActivity(intent);
                    }

                    @Override
                    public void call() {
                        // Dials only when isNull reports that a phone number is present; otherwise
                        // a toast is shown instead.
                        if (!isNull(datas.get(position).getPhone())) {
                            BaseUtil.callPhone(mContext, datas.get(position).getPhone());
                        } else {
                            ToastUtils.show("暂无手机信息");
                        }
                    }

                    @Override
                    public void fee() {
                        // Qualified because the popup declares its own fee(), which hides the
                        // activity's fee(int) from an unqualified call.
                        XuFeiListForHimActivity.this.fee(position);
                    }

                    @Override
                    public void infor() {
                        Intent intent = new Intent(mContext, StudentInforActivity.class);
                        intent.putExtra("id", datas.get(position).getStudent_id());
                        startActivity(intent);
                    }
                }.show();
            }
        };
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        // A tap on the row itself opens the 1-to-1 form with the same id and keytype values that
        // fee() sends, plus the student name.
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(mContext, XuFei1v1Activity.class);
                intent.putExtra("id", datas.get(position).getId());
                intent.putExtra("keytype", datas.get(position).getState());
                intent.putExtra("name", name);
                startActivity(intent);
            }
        });
        // The first load happens once the adapter and listeners are in place.
        pager = 1;
        getList(pager);
    }

    /** Renews the row's course; keytype is the row's charge type, as in the other renewal lists. */
    void fee(int position) {
        Intent intent = new Intent(mContext, XuFeiInforActivity.class);
        intent.putExtra("id", datas.get(position).getId());
        intent.putExtra("keytype", datas.get(position).getState());
        startActivity(intent);
    }

    @Override
    public void onEventMainThread(EventBusModel event) {
        // Only REFRESH_XUFEE is handled; any other event type falls through and is ignored.
        switch (event.getType()) {
            case REFRESH_XUFEE:
                pager = 1;
                getList(pager);
                break;
        }
    }

    @OnClick({R.id.iv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    void getList(int page) {
        // Without a logged-in user no request is sent; the header is still finished so a pull does
        // not keep spinning.
        if (user == null) {
            refreshLayout.finishRefresh();
            return;
        }
        // limit is fixed at 30, which is the same number the end check in onSuccess compares
        // against, so the two must change together.
        OKHttpUtils.newBuilder().url(BaseConfig.XF_STUDENT_xf_LIST).post()
                .addParam("token", user.getToken())
                .addParam("id", id)
                .addParam("limit", "30")
                .addParam("page", page + "")
                .logParams().build().enqueue(new OKHttpCallBack<BaseModel<ListMode<ArrayList<XuFee<XuFee.Value>.Value>>>>() {
            @Override
            public void onSuccess(BaseModel<ListMode<ArrayList<XuFee<XuFee.Value>.Value>>> model) {
                hideLoading();
                if (model.isSuccess()) {
                    ArrayList<XuFee<XuFee.Value>.Value> items = model.getData().getListItems();
                    // Page 1 replaces the list, while later pages append to it.
                    if (pager == 1) {
                        datas.clear();
                    }
                    if (items != null) {
                        datas.addAll(items);
                    }
                    // Fewer than 30 rows, or none, means there is nothing after this page. For
                    // example, page 2 returning 12 rows ends with finishLoadMoreWithNoMoreData,
                    // while a full 30 rows leaves load-more enabled.
                    boolean end = items == null || items.size() < 30;
                    if (pager == 1) {
                        if (end) refreshLayout.finishRefreshWithNoMoreData();
                        else refreshLayout.finishRefresh();
                    } else {
                        if (end) refreshLayout.finishLoadMoreWithNoMoreData();
                        else refreshLayout.finishLoadMore();
                    }
                } else {
                    // A message that contains 登录令牌 is shown as a login prompt instead of the raw
                    // text.
                    if (model.getMsg().contains("登录令牌")) {
                        showToast("请登录");
                    } else {
                        showToast(model.getMsg());
                    }
                    if (pager == 1) {
                        refreshLayout.finishRefresh(true);
                    } else {
                        // Undoes the increment from the load-more listener so the next pull asks
                        // for the same page again. For example, if page 3 fails, pager drops back
                        // to 2 and the next load-more requests 3.
                        pager--;
                        refreshLayout.finishLoadMore(true);
                    }
                }
                // Runs after both the success and the business-failure branches; onError and
                // onFailure leave datas as it was and do not call it.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code) {
                hideLoading();
                if (pager == 1) {
                    // false reports an unsuccessful refresh to SmartRefreshLayout, whereas the
                    // business-error path in onSuccess passes true.
                    refreshLayout.finishRefresh(false);
                } else {
                    pager--;
                    refreshLayout.finishLoadMore(false);
                }
                showToast("onError:" + code);
                log_e("onError:" + code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideLoading();
                // On a network failure an error message is shown, then the indicator and pager are
                // settled the same way as in onError.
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
}
