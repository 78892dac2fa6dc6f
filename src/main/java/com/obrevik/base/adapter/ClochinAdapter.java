/*
 * Lists DaKa.Infor check-in tasks in listitem_clockin rows. Each row shows the title, state text,
 * time, teacher name, and the participants behind a fixed label.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.DaKa;

import java.util.ArrayList;

public class ClochinAdapter extends BaseRecycleAdapter<DaKa.Infor> {
    int layoutId = R.layout.listitem_clockin;
    private Context mContext;

    public ClochinAdapter(Context context, ArrayList<DaKa.Infor> datas) {
        super(datas);
        this.mContext = context;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position) {
        // Each field goes straight into its TextView, and only the participants line gets a
        // prefix, so the state shown is exactly the string the model returns.
        DaKa.Infor data = datas.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(data.getTitle());
        ((TextView) holder.getView(R.id.tv_state)).setText(data.getState_type());
        ((TextView) holder.getView(R.id.tv_date)).setText(data.getTime());
        ((TextView) holder.getView(R.id.tv_teacher)).setText(data.getTeacher_name());
        ((TextView) holder.getView(R.id.tv_canyu)).setText("参与对象：" + data.getPartcipate());
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

}
