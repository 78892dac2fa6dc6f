/*
 * Lists BaomingOrder.Infor.Course2.Course2Infor items in listitem_baoming_order_kecheng rows, the
 * same layout BaomingOrderKechengAdapter uses.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.BaomingOrder;

import java.util.ArrayList;

public class BaomingOrderKecheng2Adapter extends BaseRecycleAdapter<BaomingOrder.Infor.Course2.Course2Infor> {
    int layoutId = R.layout.listitem_baoming_order_kecheng;
    String type;
    String name;
    private Context mContext;

    public BaomingOrderKecheng2Adapter(Context context, ArrayList<BaomingOrder.Infor.Course2.Course2Infor> datas) {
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
        // Every row shows the same title, the name given to setName, beside that item's own price.
        // The item's name is not read, so setName must be called before binding for the title to
        // show.
        BaomingOrder.Infor.Course2.Course2Infor data = datas.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(name);
        ((TextView) holder.getView(R.id.tv_price)).setText(data.getPrice());
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
