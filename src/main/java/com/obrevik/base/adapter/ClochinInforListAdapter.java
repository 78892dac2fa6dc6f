/*
 * Lists DaKa.Infor3 entries in listitem_clockininfor_list rows, with a heading of time and
 * check-in count above the task requirement.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.DaKa;

import java.util.ArrayList;

public class ClochinInforListAdapter extends BaseRecycleAdapter<DaKa.Infor3> {
    int layoutId = R.layout.listitem_clockininfor_list;
    private Context mContext;

    public ClochinInforListAdapter(Context context, ArrayList<DaKa.Infor3> datas) {
        super(datas);
        this.mContext = context;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position) {
        // The heading is the time, a space, then the count, so time "08:00" with count 5 gives
        // "08:00 5人打卡".
        DaKa.Infor3 data = datas.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(data.getTime() + " " + data.getCount() + "人打卡");
        ((TextView) holder.getView(R.id.tv_content)).setText("任务要求：" + data.getTask());
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
