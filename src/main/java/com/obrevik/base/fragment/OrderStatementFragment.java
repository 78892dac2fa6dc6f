/*
 * Lists Qingjia entries in a pull-to-refresh RecyclerView, set up in initData while init is left
 * empty. initData fills the shared datas list with six default Qingjia objects, reads keytype from
 * the arguments, and attaches the refresh listeners and OrderStatementAdapter. getList only
 * re-reads the cached user, so each listener closes its own animation right after calling it. No
 * EventBusModel type is handled.
 */
package com.obrevik.base.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseFragment;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.adapter.OrderStatementAdapter;
import com.obrevik.base.model.Qingjia;
import com.obrevik.base.model.User;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class OrderStatementFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Same list object the adapter displays; initData seeds it with six empty Qingjia items before
     * the adapter is created.
     */
    ArrayList<Qingjia> datas = new ArrayList<>();
    OrderStatementAdapter adapter;
    int pager = 1;
    User user;
    String keytype;

    /**
     * keytype travels in the arguments Bundle, which initData reads back with getArguments().
     */
    public static OrderStatementFragment newInstance(String keytype) {
        OrderStatementFragment fragment = new OrderStatementFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keytype", keytype);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onEventMainThread(EventBusModel str) {
        switch (str.getType()) {

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_statement;
    }

    @Override
    protected void initData() {
        datas.add(new Qingjia());
        datas.add(new Qingjia());
        datas.add(new Qingjia());
        datas.add(new Qingjia());
        datas.add(new Qingjia());
        datas.add(new Qingjia());
        user = BaseApplication.getInstance().getUser_2();
        keytype = getArguments().getString("keytype");
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // The header closes at once, and the footer is marked as having no more data, so
                // load-more is disabled after any refresh.
                pager = 1;
                getList(pager);
                refreshLayout.finishRefreshWithNoMoreData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // pager still advances on each load-more and is passed to getList, whose parameter
                // of the same name shadows the field.
                pager++;
                getList(pager);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        adapter = new OrderStatementAdapter(getActivity(), datas);
        RecycleUtils.initVerticalRecyle(rvList);
        rvList.setAdapter(adapter);
        getList(pager);
    }

    void getList(final int pager) {
        user = BaseApplication.getInstance().getUser_2();

    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }
}
