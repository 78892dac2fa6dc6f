/*
 * Lists Banji.Infor2 schedule entries in listitem_banji_paike rows: the date goes in tv_name and
 * the table time in tv_content.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.Banji;

import java.util.ArrayList;

public class BanjiInforPaikeAdapter extends BaseRecycleAdapter<Banji.Infor2> {
    int layoutId = R.layout.listitem_banji_paike;
    private Context mContext;

    public BanjiInforPaikeAdapter(Context context, ArrayList<Banji.Infor2> datas) {
        super(datas);
        this.mContext = context;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position) {
        // Each bind reads datas at the given position, and no other state feeds the row, so
        // changing an item only shows after the adapter is notified.
        Banji.Infor2 data = datas.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(data.getDate());
        ((TextView) holder.getView(R.id.tv_content)).setText(data.getTable_time());
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
