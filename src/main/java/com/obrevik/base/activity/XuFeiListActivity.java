/*
 * Shows a paged list of renewal entries for one billing type, fetched 30 at a time by POST with
 * pull-to-refresh and load-more. initData picks the endpoint from the "keytype" extra, sets up an
 * adapter whose row actions open detail, notice, student or dialer screens, and loads page 1.
 * getList sends the user's token and the number in tvCount as the "hour" parameter. The shared
 * pager field records the page last asked for, and onSuccess ignores replies for any other page.
 * The plus and minus buttons change that number and reload from page 1.
 */
package com.obrevik.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseApplication;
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
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

public class XuFeiListActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.rb_day)
    RadioButton rbDay;
    @BindView(R.id.rb_hour)
    RadioButton rbHour;
    @BindView(R.id.rb_time)
    RadioButton rbTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_jia)
    TextView tvJia;
    @BindView(R.id.tv_jian)
    TextView tvJian;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_result)
    TextView tvResult;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick method; the fields stay null until
        // this runs.
        ButterKnife.bind(this);
    }

    XuFeiAdapter adapter;
    /**
     * The same list object is handed to the adapter and changed in place, so every change here is
     * followed by notifyDataSetChanged.
     */
    ArrayList<XuFee<XuFee.Value>.Value> datas = new ArrayList<>();
    int pager = 1;
    String keytype;
    String URL;

    @Override
    protected void initData() {
        // keytype "2" to "5" each select their own list endpoint, hide the type radio group and
        // relabel tvName; any other value only makes the group visible.
        keytype = getIntent().getStringExtra("keytype");
        if (keytype.equals("2")) {
            URL = BaseConfig.XUFEE_KESHI_LIST;
            rgType.setVisibility(View.INVISIBLE);
            tvName.setText("剩余课时");
        } else if (keytype.equals("3")) {
            URL = BaseConfig.XUFEE_KECI_LIST;
            rgType.setVisibility(View.INVISIBLE);
            tvName.setText("剩余课次");
        } else if (keytype.equals("4")) {
            URL = BaseConfig.XUFEE_SHICHANG_LIST;
            rgType.setVisibility(View.INVISIBLE);
            tvName.setText("剩余课天");
        }else if (keytype.equals("5")) {
            URL = BaseConfig.XUFEE_SHIDUAN_LIST;
            rgType.setVisibility(View.INVISIBLE);
            tvName.setText("剩余时段");
        } else {
            rgType.setVisibility(View.VISIBLE);
        }

        String className = getIntent().getStringExtra("name");
        // The title is the "name" extra with the renewal suffix appended.
        tvTitle.setText(className+"续费");
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        // Pull-to-refresh restarts at page 1. Load-more advances pager before asking, so pager
        // holds the page last requested, and steps back if that request fails.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            pager = 1;
            getList(pager);
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            pager = pager + 1;
            getList(pager);
        });

        // Anonymous adapter subclass supplies the row actions; buy opens the renewal detail screen
        // with the row id, and passes the row's state as its keytype.
        adapter = new XuFeiAdapter(mContext, datas) {
            @Override
            public void buy(int position) {
                Intent intent = new Intent(mContext, XuFeiInforActivity.class);
                intent.putExtra("id", datas.get(position).getId());
                intent.putExtra("keytype", datas.get(position).getState());
                startActivity(intent);
            }

            @Override
            public void tip(int position) {
                // A new popup is built for each tap and kept in popXufeiTip; its four callbacks
                // all read the row at the tapped position.
                popXufeiTip = new PopXufeiTip(mContext) {
                    @Override
                    public void tip() {
                        Intent hdIntent = new Intent(mContext, HDNoticeAddActivity.class);
                        hdIntent.putExtra("student_id", datas.get(position).getStudent_id());
                        hdIntent.putExtra("student_name", datas.get(position).getStuden_name());
                        startActivity(hdIntent);
                    }

                    @Override
                    public void call() {
                        // Dials only when the row has a phone number, otherwise shows a toast
                        // saying none is on file.
                        if (!isNull(datas.get(position).getPhone())) {
                            BaseUtil.callPhone(mContext, datas.get(position).getPhone());
                        } else {
                            ToastUtils.show("暂无手机信息");
                        }
                    }

                    @Override
                    public void fee() {
                        Intent intent = new Intent(mContext, XuFeiInforActivity.class);
                        intent.putExtra("id", datas.get(position).getId());
                        intent.putExtra("keytype", datas.get(position).getState());
                        startActivity(intent);
                    }

                    @Override
                    public void infor() {
                        Intent intent1 = new Intent(mContext, StudentInforActivity.class);
                        intent1.putExtra("id", datas.get(position).getStudent_id());
                        startActivity(intent1);
                    }
                };
                popXufeiTip.show();
            }
        };
        // The list is laid out vertically before the adapter is attached.
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {

            }
        });

        // Initial load starts from page 1.
        pager = 1;
        getList(pager);
    }

    @Override
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
            // A REFRESH_XUFEE event reloads from page 1 and replaces the list.
            case REFRESH_XUFEE:
                pager = 1;
                getList(pager);
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_xufei_list;
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @OnClick({R.id.iv_left, R.id.tv_right, R.id.tv_jia, R.id.tv_jian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // Plus reads tvCount as an integer, adds one and reloads from page 1 because the hour
            // parameter changed; for example 3 becomes 4. parseInt throws if the text is not a
            // plain integer.
            case R.id.tv_jia:
                int count = Integer.parseInt(tvCount.getText().toString());
                count = count + 1;
                tvCount.setText(String.valueOf(count));
                pager = 1;
                getList(pager);
                break;
            case R.id.tv_jian:
                int count2 = Integer.parseInt(tvCount.getText().toString());
                // Minus never takes the count below 1: 2 becomes 1, but 1 stays 1. It reloads page
                // 1 either way.
                if (count2 >= 2) {
                    count2 = count2 - 1;
                    tvCount.setText(String.valueOf(count2));
                }
                pager = 1;
                getList(pager);
                break;
        }
    }

    PopXufeiTip popXufeiTip;

    /**
     * Sends one page request; the callbacks run on the main thread, where they update the list and
     * end the refresh or load-more spinner.
     */
    void getList(int page) {
        user = BaseApplication.getInstance().getUser_2();
        // With no stored user it returns without a request, so any spinner already showing is not
        // ended here.
        if (user == null) return;
        String token = user.getToken();
        // The current tvCount text goes out as "hour", so the list always matches the number on
        // screen when the request was made.
        String time = tvCount.getText().toString();
        OKHttpUtils.newBuilder().url(URL).post()
                .addParam("token", token)
                .addParam("type", "1")
                .addParam("hour", time)
                .addParam("limit", "30")
                .addParam("page", page+"")
                .logParams()
                .build().enqueue(new OKHttpCallBack<BaseModel<ListMode<ArrayList<XuFee<XuFee.Value>.Value>>>>() {

            @Override
            public void onSuccess(BaseModel<ListMode<ArrayList<XuFee<XuFee.Value>.Value>>> model) {
                hideLoading();
                // Drops stale replies. For example, load-more asks for page 3, then
                // pull-to-refresh sets pager to 1; when the page 3 reply arrives, 3 != 1, so it is
                // ignored and cannot append to the fresh list.
                if (page != pager) return;
                if (model.isSuccess()) {
                    // Page 1 replaces the list. A full page of 30 leaves load-more enabled, while
                    // for example 12 items or an empty page ends with no more data.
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
                            refreshLayout.finishRefreshWithNoMoreData();
                        }
                    } else {
                        // Later pages append. A short or empty page tells the footer there is no
                        // more to load.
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
                    // A server message mentioning the login token is replaced by a prompt to log
                    // in; any other message is shown as is.
                    if (model.getMsg().contains("登录令牌")) {
                        showToast("请登录");
                    } else {
                        showToast(model.getMsg());
                    }
                    // On a server-reported failure the spinner ends, but pager is left unchanged
                    // here.
                    if (pager == 1) {
                        refreshLayout.finishRefresh(true);
                    } else {
                        refreshLayout.finishLoadMore(true);
                    }
                }
                // Runs after both success and server-reported failure, so tvResult always shows
                // the current number of loaded rows.
                adapter.notifyDataSetChanged();
                tvResult.setText("" + datas.size());
            }

            @Override
            public void onError(int error) {
                hideLoading();
                // A failed page 1 only ends the refresh.
                if (pager == 1) {
                    refreshLayout.finishRefresh(false);
                } else {
                    // A failed later page steps pager back only if no newer request has changed
                    // it. For example, if page 3 fails, pager goes 3 to 2 and the next load-more
                    // asks for 3 again.
                    if (pager == page) pager = page - 1;
                    refreshLayout.finishLoadMore(false);
                }
                showToast("onError:" + error);
                log_e("onError:" + error);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideLoading();
                showError("网络连接失败");
                // Network failures end the spinner the same way. A failed later page steps pager
                // back so it is asked for again.
                if (pager == 1) {
                    refreshLayout.finishRefresh(false);
                } else {
                    // The check pager == page keeps a reply that arrives late from undoing the
                    // page number set by a newer request.
                    if (pager == page) pager = page - 1;
                    refreshLayout.finishLoadMore(false);
                }
                log_e("onFailure:" + e.toString());
            }
        });
    }
}
