/*
 * Supplies Qingjia items to a RecyclerView, using the order statement layout returned by
 * getLayoutId for each row.
 */
package com.obrevik.base.adapter;

import android.content.Context;

import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.Qingjia;

import java.util.ArrayList;

public class OrderStatementAdapter extends BaseRecycleAdapter<Qingjia> {
    /**
     * Layout resource for every row, returned by getLayoutId.
     */
    int layoutId= R.layout.listitem_order_statement;
    private Context mContext;

    public OrderStatementAdapter(Context mContext, ArrayList<Qingjia> datas) {
        super(datas);
        this.mContext=mContext;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        Qingjia data=datas.get(position);
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
