/*
 * Shows a list of Banji.Student rows, each with the class name, student count and teacher name, in
 * the listitem_banji layout that getLayoutId hands to the base adapter.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.Banji;

import java.util.ArrayList;

public class BanjiAdapter extends BaseRecycleAdapter<Banji.Student> {
    int layoutId = R.layout.listitem_banji;
    private Context mContext;

    public BanjiAdapter(Context context, ArrayList<Banji.Student> datas) {
        super(datas);
        this.mContext = context;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position) {
        // Each row is looked up by its adapter position, so datas must match what the RecyclerView
        // was last told about.
        Banji.Student data = datas.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(data.getName());
        ((TextView) holder.getView(R.id.tv_count)).setText(data.getStu_count());
        ((TextView) holder.getView(R.id.tv_teacher)).setText(data.getTeacher_name());
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
