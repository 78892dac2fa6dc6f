/*
 * Lists Baoming.Infor3.Arr.Incidentals extras in the listitem_baoming_kecheng2 layout that
 * BaomingKecheng2Adapter also uses. Each row shows the name, the price with a 元 suffix, and a
 * check icon that reflects isCheck.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.Baoming;

import java.util.ArrayList;

public class BaomingKechengZaAdapter extends BaseRecycleAdapter<Baoming.Infor3.Arr.Incidentals> {
    int layoutId = R.layout.listitem_baoming_kecheng2;
    private Context mContext;

    public BaomingKechengZaAdapter(Context context, ArrayList<Baoming.Infor3.Arr.Incidentals> arr) {
        super(arr);
        this.mContext = context;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position) {
        // The suffix is appended to whatever getPrice returns; a price of 50 shows as "50元".
        Baoming.Infor3.Arr.Incidentals data = datas.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(data.getName());
        ((TextView) holder.getView(R.id.tv_price)).setText(data.getPrice() + "元");

        // Setting the icon in both branches keeps a recycled row from showing the previous item's
        // check state.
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
