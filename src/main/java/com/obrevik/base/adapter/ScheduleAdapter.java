/*
 * Lists scheduled classes with course and team name, date with weekday and time, and teacher. Each
 * row has cancel and ok buttons that report the row position to empty hooks a subclass overrides.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.Schedule;

import java.util.ArrayList;

public class ScheduleAdapter extends BaseRecycleAdapter<Schedule.Infor> {
    int layoutId = R.layout.listitem_schedule;

    private Context mContext;

    public ScheduleAdapter(Context mContext, ArrayList<Schedule.Infor> datas) {
        super(datas);
        this.mContext = mContext;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        // The name is shown as course name followed by the team name in brackets, for example
        // "Math(A)".
        final Schedule.Infor item = datas.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getCourse_name() + "(" + item.getTeam_name() + ")");
        ((TextView) holder.getView(R.id.tv_date)).setText("上课时间: " + item.getToday() + "(" + item.getWeek() + ")" + item.getTime());
        ((TextView) holder.getView(R.id.tv_teacher)).setText("上课老师: " +item.getTeacher_name());
        ((TextView) holder.getView(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time is passed, not a live adapter position.
                cancel(position);
            }
        });
        ((TextView) holder.getView(R.id.tv_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ok(position);
            }
        });
    }

    /**
     * Both hooks do nothing unless overridden.
     */
    public void cancel(int position){}

    public void ok(int position){}

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
