/*
 * Shows one student's paged record list with pull-to-refresh and pull-up load-more. init reads the
 * student id from the arguments set by withStudent, builds the subclass adapter and makes the
 * first request. Each pull calls getList, which posts token, student id, limit and page to the
 * subclass's url() and merges the reply into datas. The page counter pager is shared by the
 * listeners and the callbacks: refresh sets it to 1, load-more increments it first, and a failed
 * load-more steps it back so the next pull asks for the same page again.
 */
package com.obrevik.base.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseFragment;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.ListMode;
import com.obrevik.base.model.User;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.Call;

/**
 * 学员档案的记录页（课时信息、签到记录、积分记录）：按学员分页，每页 30 条。
 * 子类给出接口地址、列表项类型和适配器。
 */
public abstract class StudentRecordFragment<T> extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page being loaded, starting at 1. The callbacks read this field, not getList's argument, to
     * choose between refresh handling and load-more handling.
     */
    int pager = 1;
    /**
     * Student id taken from the arguments and sent as student_id.
     */
    String keytype;
    /**
     * Re-read from BaseApplication on every getList call; when it is null, no request is made.
     */
    User user;
    BaseRecycleAdapter<T> adapter;
    /**
     * Backing list shared with the adapter. It is cleared only when a page-1 reply succeeds, so a
     * failed refresh keeps the rows already shown.
     */
    ArrayList<T> datas = new ArrayList<>();

    /**
     * Stores the id under "keytype" and returns the same fragment typed as its subclass, so
     * newInstance needs no cast.
     */
    static <F extends StudentRecordFragment<?>> F withStudent(F fragment, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("keytype", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    //接口地址
    protected abstract String url();

    //列表项类型
    protected abstract Class<T> itemType();

    /**
     * Called once from init before the list is bound; the adapter should read from datas, which
     * getList fills.
     */
    protected abstract BaseRecycleAdapter<T> createAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_student_infor_sign;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Precondition: the arguments must have been set by withStudent, since they are read here
        // without a null check.
        keytype = getArguments().getString("keytype");
        adapter = createAdapter();
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                getList(pager);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pager++;
                getList(pager);
            }
        });
        // The first load asks for page 1 without waiting for a pull.
        getList(pager);
    }

    void getList(int page) {
        user = BaseApplication.getInstance().getUser_2();
        if (user == null) {
            // With no user, a load-more is undone so the next pull retries the same page. For
            // example, pager 3 goes back to 2, and the next pull asks for 3 again.
            if (pager == 1) {
                refreshLayout.finishRefresh();
            } else {
                pager--;
                refreshLayout.finishLoadMore();
            }
            return;
        }
        OKHttpCallBack<BaseModel<ListMode<ArrayList<T>>>> callBack = new OKHttpCallBack<BaseModel<ListMode<ArrayList<T>>>>() {
            @Override
            public void onSuccess(BaseModel<ListMode<ArrayList<T>>> m) {
                if (m.isSuccess()) {
                    ArrayList<T> items = m.getData().getListItems();
                    if (pager == 1) {
                        datas.clear();
                    }
                    if (items != null) {
                        datas.addAll(items);
                    }
                    // 不足 30 条即最后一页
                    boolean end = items == null || items.size() < 30;
                    // Worked case: page 1 returning 30 rows closes the refresh normally and allows
                    // a pull-up for page 2. Page 2 returning 12 rows leaves datas at 42 and marks
                    // no more data. A null list also counts as the end.
                    if (pager == 1) {
                        if (end) {
                            refreshLayout.finishRefreshWithNoMoreData();
                        } else {
                            refreshLayout.finishRefresh();
                        }
                    } else if (end) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    // A message mentioning the login token is replaced by a login prompt; any
                    // other message is shown as it arrives.
                    if (m.getMsg().contains("登录令牌")) {
                        showToast("请登录");
                    } else {
                        showToast(m.getMsg());
                    }
                    if (pager == 1) {
                        // A failed status still closes the indicator with true, while onError and
                        // onFailure pass false.
                        refreshLayout.finishRefresh(true);
                    } else {
                        pager--;
                        refreshLayout.finishLoadMore(true);
                    }
                }
                // Runs for both success and failed status, so the list redraws whether or not
                // datas changed.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code) {
                // Same rollback as the failed-status path, but the indicator closes as failed, and
                // the code is both shown and logged.
                if (pager == 1) {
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
                showError("网络连接失败");
                if (pager == 1) {
                    refreshLayout.finishRefresh(false);
                } else {
                    pager--;
                    refreshLayout.finishLoadMore(false);
                }
                log_e("onFailure:" + e.toString());
            }
        };
        // T is only known to the subclass, so the reply's type is given to the parser here.
        Type listType = TypeToken.getParameterized(ArrayList.class, itemType()).getType();
        // Builds BaseModel<ListMode<ArrayList<X>>> at runtime from itemType(). For the sign page,
        // for example, X is StudentManageSign.Student; the anonymous class's own type argument
        // names only the variable T.
        callBack.mType = TypeToken.getParameterized(BaseModel.class,
                TypeToken.getParameterized(ListMode.class, listType).getType()).getType();
        // Posts token, student_id, limit 30 and the given page; the reply is delivered to
        // callBack.
        OKHttpUtils.newBuilder().url(url()).post()
                .addParam("token", user.getToken())
                .addParam("student_id", keytype)
                .addParam("limit", "30")
                .addParam("page", page + "")
                .logParams()
                .build()
                .enqueue(callBack);
    }
}
