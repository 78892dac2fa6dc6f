/*
 * Lists BaomingOrder.Infor.Course entries. Each row shows the course name and the price held on
 * the course's nested type object.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.BaomingOrder;

import java.util.ArrayList;

public class BaomingOrderKechengAdapter extends BaseRecycleAdapter<BaomingOrder.Infor.Course> {
    int layoutId = R.layout.listitem_baoming_order_kecheng;
    String type;
    String name;
    private Context mContext;

    public BaomingOrderKechengAdapter(Context context, ArrayList<BaomingOrder.Infor.Course> datas) {
        super(datas);
        this.mContext = context;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position) {
        // Unlike BaomingOrderKecheng2Adapter, the title comes from each course rather than from
        // setName. getType() must be non-null because the price is read through it.
        BaomingOrder.Infor.Course data = datas.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(data.getName());
        ((TextView) holder.getView(R.id.tv_price)).setText(data.getType().getPrice());
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
