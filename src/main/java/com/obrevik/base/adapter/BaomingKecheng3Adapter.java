/*
 * Lists Baoming.Infor3.Arr.Course entries in listitem_baoming_kecheng3 rows. Each row shows the
 * course name and the price stored on the course's nested type object.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.Baoming;

import java.util.ArrayList;

public class BaomingKecheng3Adapter extends BaseRecycleAdapter<Baoming.Infor3.Arr.Course> {
    int layoutId = R.layout.listitem_baoming_kecheng3;
    String type;
    String name;
    private Context mContext;

    public BaomingKecheng3Adapter(Context context, ArrayList<Baoming.Infor3.Arr.Course> arr) {
        super(arr);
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
        // The price is read through getType(), so a course whose getType() returns null throws a
        // NullPointerException during binding. The title always comes from the course itself.
        Baoming.Infor3.Arr.Course data = datas.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(data.getName());
        ((TextView) holder.getView(R.id.tv_price)).setText(data.getType().getPrice());
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
