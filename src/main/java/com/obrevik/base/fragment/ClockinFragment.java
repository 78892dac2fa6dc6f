/*
 * Shows a paged list of DaKa.Infor entries of the kind chosen by keytype, where "1" is one kind
 * and any other value the other. The search text and the filter fields are sent to DAKA_LIST.
 * Loads come from init, pull-to-refresh, load-more, the keyboard search action and two events:
 * REFRESH_DAKA reloads page 1, and SELECT_DAKA first copies new filter values from a DakaSelect.
 * getList replaces datas for page 1 and appends for later pages, and a page size of 30 detects the
 * end. keytype also chooses the button text, the detail and add screens, and is passed to the
 * introduction screen.
 */
package com.obrevik.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.BaseFragment;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.activity.ClockinChuangAddActivity;
import com.obrevik.base.activity.ClockinInforChuangActivity;
import com.obrevik.base.activity.ClockinInforRiliActivity;
import com.obrevik.base.activity.ClockinIntroduceActivity;
import com.obrevik.base.activity.ClockinRiliAddActivity;
import com.obrevik.base.adapter.ClochinAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.DaKa;
import com.obrevik.base.model.DakaSelect;
import com.obrevik.base.model.ListMode;
import com.obrevik.base.model.User;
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

public class ClockinFragment extends BaseFragment {
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.bt_add)
    Button btAdd;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Shared with the adapter and modified only in place by the getList callbacks.
     */
    ArrayList<DaKa.Infor> datas = new ArrayList<>();
    ClochinAdapter adapter;
    String keywords = "";
    int pager = 1;

    String keytype;//"1" 日历打卡，其他为闯关打卡
    /**
     * The filter fields start empty and change only on a SELECT_DAKA event. They then persist
     * across refresh, load-more and search, and are sent as starttime, endtime, state, team_id and
     * teacher_id.
     */
    String start_time = "";
    String end_time = "";
    String state = "";
    String team_id = "";
    String teacher_id = "";

    /**
     * Stores idType under the "keytype" argument key that init reads back.
     */
    public static ClockinFragment newInstance(String idType) {
        Bundle args = new Bundle();
        args.putString("keytype", idType);
        ClockinFragment fragment = new ClockinFragment();
        fragment.setArguments(args);
        return fragment;
    }

    User user;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clockin;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        this.user = BaseApplication.getInstance().getUser_2();
        keytype = getArguments().getString("keytype");
        // keytype is needed before any load: it sets the add button's text here and is sent as the
        // type parameter by getList.
        if (keytype.equals("1")) {
            btAdd.setText("新建日历打卡");
        } else {
            btAdd.setText("新建闯关打卡");
        }
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh also applies the text currently in the search field, together
                // with the stored filter values.
                keywords = etSearch.getText().toString();
                pager = 1;
                getList(pager);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                keywords = etSearch.getText().toString();
                // Increments before the request. The callbacks use the requested page to tell a
                // load-more apart from a refresh.
                pager++;
                getList(pager);
            }
        });

        // The adapter is left unchanged and only receives datas.
        adapter = new ClochinAdapter(getActivity(), datas) {

        };
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // For "1" only the id is passed; for any other keytype the row's teacher_id is
                // passed as well.
                if (keytype.equals("1")) {
                    Intent intent = new Intent(getActivity(), ClockinInforRiliActivity.class);
                    intent.putExtra("id", datas.get(position).getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), ClockinInforChuangActivity.class);
                    intent.putExtra("id", datas.get(position).getId());
                    intent.putExtra("teacher_id", datas.get(position).getTeacher_id());
                    startActivity(intent);
                }

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        keywords = textView.getText().toString();
                        pager = 1;
                        showLoading();
                        getList(pager);
                        break;
                }
                // Returning false leaves the action unconsumed so that the editor still applies
                // its default handling.
                return false;
            }
        });
        getList(pager);
    }

    @Override
    public void onEventMainThread(EventBusModel eventBusModel) {
        switch (eventBusModel.getType()) {
            // Reloads page 1 with the current keywords and filters unchanged.
            case REFRESH_DAKA:
                pager = 1;
                getList(pager);
                break;

            case SELECT_DAKA:
                // The event object must be a DakaSelect. Its course id is sent as team_id, and the
                // reload shows the loading indicator.
                DakaSelect dakaSelect = (DakaSelect) eventBusModel.getObject();
                state = dakaSelect.getState();
                team_id = dakaSelect.getCourse_id();
                teacher_id = dakaSelect.getTeacher_id();
                start_time = dakaSelect.getStarttime();
                end_time = dakaSelect.getEndtime();
                pager = 1;
                showLoading();
                getList(pager);
                break;
        }
    }

    /**
     * The callbacks branch on the requested page alone, with no check against the pager field, so
     * a response is applied even if pager has moved on since it was sent.
     */
    void getList(final int pager) {
        // Reads the user again on each call. With no user, no request is sent and the loading
        // animations are stopped.
        this.user = BaseApplication.getInstance().getUser_2();
        if (user == null) {
            hideLoading();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore(false);
            return;
        }
        String token = user.getToken();

        OKHttpUtils.newBuilder()
                .url(BaseConfig.DAKA_LIST)
                .post()//设置请求方式，可以post和get
                .addParam("token", token)//参数名：参数值
                .addParam("type", keytype)
                .addParam("title", keywords)
                .addParam("starttime", start_time)
                .addParam("endtime", end_time)
                .addParam("state", state)
                .addParam("team_id", team_id)
                .addParam("teacher_id", teacher_id)
                .addParam("limit", "30")
                .addParam("page", "" + pager)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<ListMode<ArrayList<DaKa.Infor>>>>() {
                    @Override
                    public void onSuccess(BaseModel<ListMode<ArrayList<DaKa.Infor>>> t) {
                        hideLoading();
                        if (t.isSuccess()) {

                            if (pager == 1) {
                                datas.clear();
                                if (t.getData().getListItems() != null && t.getData().getListItems().size() > 0) {
                                    datas.addAll(t.getData().getListItems());
                                    // A page shorter than 30 ends the list. setNoMoreData(true) is
                                    // also set after finishing the refresh; 30 items exactly leave
                                    // load-more enabled.
                                    if (t.getData().getListItems().size() < 30) {
                                        refreshLayout.finishRefreshWithNoMoreData();
                                        refreshLayout.setNoMoreData(true);
                                    } else {
                                        refreshLayout.finishRefresh();
                                    }

                                } else {
                                    // An empty first page leaves datas cleared and disables
                                    // load-more.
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
                            if (t.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(t.getMsg());
                            }
                            // When the server reports failure on a later page, pager is stepped
                            // back if it is unchanged. For example, a failed page 3 returns pager
                            // to 2, so the next load-more asks for page 3 again.
                            if (pager == 1) {
                                refreshLayout.finishRefresh(true);
                            } else {
                                if (ClockinFragment.this.pager == pager) {
                                    ClockinFragment.this.pager--;
                                }
                                refreshLayout.finishLoadMore(true);
                            }
                        }
                        // Also runs when the server reports failure, then only redrawing the
                        // unchanged datas.
                        adapter.notifyDataSetChanged();


                    }

                    @Override
                    public void onError(int code) {
                        hideLoading();
                        if (pager == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            if (ClockinFragment.this.pager == pager) {
                                ClockinFragment.this.pager--;
                            }
                            refreshLayout.finishLoadMore(false);
                        }
                        showToast("onError:" + code);
                        log_e("onError:" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        showError("网络连接失败");
                        if (pager == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            if (ClockinFragment.this.pager == pager) {
                                ClockinFragment.this.pager--;
                            }
                            refreshLayout.finishLoadMore(false);
                        }
                        log_e("onFailure:" + e.toString());
                    }
                });

    }

    /**
     * tv_tip opens the introduction screen with keytype. bt_add opens the calendar add screen for
     * "1" and the other add screen for any other value.
     */
    @OnClick({R.id.tv_tip, R.id.bt_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tip:
                Intent intent = new Intent(getActivity(), ClockinIntroduceActivity.class);
                intent.putExtra("keytype", keytype);
                startActivity(intent);

                break;
            case R.id.bt_add:
                if (keytype.equals("1")) {
                    startActivity(new Intent(getActivity(), ClockinRiliAddActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), ClockinChuangAddActivity.class));
                }
                break;
        }
    }
}
