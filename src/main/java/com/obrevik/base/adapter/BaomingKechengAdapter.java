/*
 * Lists Baoming.Infor2 entries in one of two modes, chosen by the keytype passed to the
 * constructor. With "1" a row shows the course name and unit price. Any other value shows the
 * entry's name, with its course-name array in the price slot.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.Baoming;

import java.util.ArrayList;

public class BaomingKechengAdapter extends BaseRecycleAdapter<Baoming.Infor2> {
    int layoutId = R.layout.listitem_baoming_kecheng;
    String keytype;
    private Context mContext;

    public BaomingKechengAdapter(Context context, ArrayList<Baoming.Infor2> datas,String keytype) {
        super(datas);
        this.mContext = context;
        // keytype is fixed here and is compared with equals on every bind, so it must not be null.
        this.keytype=keytype;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position) {
        Baoming.Infor2 data = datas.get(position);

        // For "1" the price text is getUnitprice().toString(), so the unit price must be non-null.
        // Otherwise the price text is whatever toString of getCourse_name_arr returns.
        if (keytype.equals("1")){
            ((TextView) holder.getView(R.id.tv_name)).setText(data.getCourse_name());
            ((TextView) holder.getView(R.id.tv_price)).setText(data.getUnitprice().toString());
        }else {
            ((TextView) holder.getView(R.id.tv_name)).setText(data.getName());
            ((TextView) holder.getView(R.id.tv_price)).setText(data.getCourse_name_arr().toString());
        }

    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
