/*
 * Lists the course sessions of a leave record, setting each row's date view from the time field
 * and its class view from the course name.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.Leave;

import java.util.ArrayList;

public class QingjiaBanciAdapter extends BaseRecycleAdapter<Leave.Course> {
    /**
     * The layout must provide tv_date and tv_class TextViews.
     */
    int layoutId = R.layout.listitem_qingjia_keci;

    private Context mContext;

    public QingjiaBanciAdapter(Context mContext, ArrayList<Leave.Course> datas) {
        super(datas);
        this.mContext = mContext;
    }



    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        // The item is read by position from the shared datas list, so the list must not shrink
        // without notifying the adapter.
        final Leave.Course item = datas.get(position);
        ((TextView)holder.getView(R.id.tv_date)).setText(item.getTime());
        ((TextView)holder.getView(R.id.tv_class)).setText(item.getCourse_name());
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
