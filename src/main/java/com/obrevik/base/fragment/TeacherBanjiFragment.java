/*
 * Shows a paged list of Teacher.Infor2 rows for the id passed in as keytype. Pull-to-refresh sets
 * pager to 1 and load-more raises it; both then call getList, which posts the token, that id, a
 * limit of 30 and the page to TEACHER_BANJI_LIST. The callbacks read the pager field as it stands
 * when the reply arrives, replace datas on page 1 and append on later pages. They then close the
 * refresh layout's indicator and notify the adapter; a refused or failed load-more steps pager
 * back so that the same page is asked for next time.
 */
package com.obrevik.base.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.BaseFragment;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.adapter.TeacherBanjiAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.ListMode;
import com.obrevik.base.model.Teacher;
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

public class TeacherBanjiFragment extends BaseFragment {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    TeacherBanjiAdapter adapter;

    User user;
    /**
     * Rows handed to the adapter when it is built; a page-1 reply empties and refills this list.
     */
    ArrayList<Teacher.Infor2> datas = new ArrayList<>();
    /**
     * Current page, starting at 1, shared by both listeners and by every pending callback.
     */
    int pager = 1;
    /**
     * Sent to the server as the id parameter; this list has no search text.
     */
    String keytype;

    public static TeacherBanjiFragment newInstance(String keytype) {
        TeacherBanjiFragment fragment = new TeacherBanjiFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keytype", keytype);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_banji;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
            default:
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        user = BaseApplication.getInstance().getUser_2();

        keytype = getArguments().getString("keytype");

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

                // Raised before the request; the callbacks lower it again if the page cannot be
                // loaded.
                pager++;
                getList(pager);

            }
        });

        adapter = new TeacherBanjiAdapter(getActivity(), datas);
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {



            }
        });
        // First load of page 1; no loading indicator is shown here, although the callbacks call
        // hideLoading.
        getList(pager);
    }

    void getList(int pager_) {
        user = BaseApplication.getInstance().getUser_2();
        // With no user, no request is sent, the spinner is stopped and a load-more page is undone.
        if (user == null) {
            refreshLayout.finishRefresh();
            // Example: after a load-more pager is 3, so it goes back to 2 and the next pull asks
            // for page 3 again; on page 1 only the header is closed.
            if (pager > 1) {
                pager--;
                refreshLayout.finishLoadMore();
            }
            return;
        }
        String token = user.getToken();
        // A reply with fewer than 30 rows is treated as the last page, which matches this limit.
        OKHttpUtils.newBuilder().url(BaseConfig.TEACHER_BANJI_LIST).post().addParam("token", token).addParam("id", keytype).addParam("limit", "30").addParam("page", "" + pager_).logParams().build().enqueue(new OKHttpCallBack<BaseModel<ListMode<ArrayList<Teacher.Infor2>>>>() {
            @Override
            public void onSuccess(BaseModel<ListMode<ArrayList<Teacher.Infor2>>> list) {
                hideLoading();
                if (list.isSuccess()) {
                    // Tests the pager field as it is when the reply arrives, not the requested
                    // pager_.
                    if (pager == 1) {
                        datas.clear();
                        if (list.getData().getListItems() != null && list.getData().getListItems().size() > 0) {
                            datas.addAll(list.getData().getListItems());
                            // Example: a full page of 30 rows leaves load-more open, while 12 rows
                            // end it with no more data.
                            if (list.getData().getListItems().size() < 30) {
                                refreshLayout.finishRefreshWithNoMoreData();
                            } else {
                                refreshLayout.finishRefresh();
                            }
                        } else {
                            refreshLayout.finishRefreshWithNoMoreData();
                        }
                    } else {
                        if (list.getData().getListItems() != null && list.getData().getListItems().size() > 0) {
                            datas.addAll(list.getData().getListItems());
                            if (list.getData().getListItems().size() < 30) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // A message containing the login-token phrase becomes a prompt to log in;
                    // other messages are shown as sent.
                    if (list.getMsg().contains("登录令牌")) {
                        showToast("请登录");
                    } else {
                        showToast(list.getMsg());
                    }
                    if (pager == 1) {
                        refreshLayout.finishRefresh(true);
                    } else {
                        refreshLayout.finishLoadMore(true);
                        // Steps back so that the next load-more asks for this same page again.
                        pager--;
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int errorCode) {
                hideLoading();
                if (pager == 1) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                    pager--;
                }
                showToast("onError:" + errorCode);
                log_e("onError:" + errorCode);

            }

            @Override
            public void onFailure(Call call, IOException ex) {
                hideLoading();
                showError("网络连接失败");
                if (pager == 1) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                    pager--;
                }
                log_e("onFailure:" + ex.toString());

            }
        });
    }


}
