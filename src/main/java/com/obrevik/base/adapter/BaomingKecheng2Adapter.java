/*
 * Lists Baoming.Infor3.Arr.Type options with a check icon. The title is the name passed to setName
 * followed by the option name in parentheses, the price comes from the option, and the icon
 * follows isCheck.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.Baoming;

import java.util.ArrayList;

public class BaomingKecheng2Adapter extends BaseRecycleAdapter<Baoming.Infor3.Arr.Type> {
    int layoutId = R.layout.listitem_baoming_kecheng2;
    String type;
    String name;
    private Context mContext;

    public BaomingKecheng2Adapter(Context context, ArrayList<Baoming.Infor3.Arr.Type> arr) {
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
        // With setName("Piano") and an option named "Group", the title reads "Piano(Group)". If
        // setName was never called, string concatenation gives "null(Group)".
        Baoming.Infor3.Arr.Type data = datas.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(name + "(" + data.getName() + ")");
        ((TextView) holder.getView(R.id.tv_price)).setText(data.getPrice());

        // Both branches set an image, so a recycled row never keeps the previous item's check
        // state.
        if (data.isCheck()) {
            ((ImageView) holder.getView(R.id.iv_check)).setImageResource(R.mipmap.check_p);
        } else {
            ((ImageView) holder.getView(R.id.iv_check)).setImageResource(R.mipmap.check_n);
        }

    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
