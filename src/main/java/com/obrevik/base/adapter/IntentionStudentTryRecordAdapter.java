/*
 * Lists an intention student's trial records, one per row. Course name and type are shown as
 * stored, while appointment time and teacher name each get a fixed label prefix. No listeners are
 * attached, so the rows are display-only.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.StudentIntention;

import java.util.ArrayList;

public class IntentionStudentTryRecordAdapter extends BaseRecycleAdapter<StudentIntention.Student.StRecord> {
    int layoutId= R.layout.listitem_intention_try_record;
    private Context mContext;

    public IntentionStudentTryRecordAdapter(Context mContext, ArrayList<StudentIntention.Student.StRecord> datas) {
        super(datas);
        this.mContext=mContext;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        // The item is fetched by position from the inherited datas list on each bind.
        final StudentIntention.Student.StRecord data=datas.get(position);
        ((TextView)holder.getView(R.id.tv_name)).setText(data.getCourse_name());
        ((TextView)holder.getView(R.id.tv_appointment_date)).setText("预约时间："+data.getAppointment());
        ((TextView)holder.getView(R.id.tv_teacher)).setText("上课老师："+data.getTeacher_name());
        ((TextView)holder.getView(R.id.tv_state)).setText(data.getType());
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
