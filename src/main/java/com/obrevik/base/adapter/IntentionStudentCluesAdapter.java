/*
 * Shows the clue entries of an intention student, one row per clue, with the clue's content in
 * tv_name and its creation time as the raw string from the model, with no label or formatting.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.StudentIntention;

import java.util.ArrayList;

public class IntentionStudentCluesAdapter extends BaseRecycleAdapter<StudentIntention.Student.Clues> {
    int layoutId= R.layout.listitem_intention_clues;
    private Context mContext;

    public IntentionStudentCluesAdapter(Context mContext, ArrayList<StudentIntention.Student.Clues> datas) {
        super(datas);
        this.mContext=mContext;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        // The item is read by position from the inherited datas list on every bind.
        final StudentIntention.Student.Clues data=datas.get(position);
        ((TextView)holder.getView(R.id.tv_name)).setText(data.getContent());
        ((TextView)holder.getView(R.id.tv_date)).setText(data.getCreate_time());
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
