/*
 * Binds trial-lesson bookings to rows and turns each booking's state code into the row's two
 * action buttons. State "1" shows both the filled confirm button and cancel. State "2" shows only
 * a greyed, outlined confirm, with cancel gone. State "3" shows only the cancel view with its
 * cancelled text. Clicks on either button pass through guards that reread the state before calling
 * the ok or cancel hooks, which do nothing unless overridden.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.TryIntention;
import com.obrevik.base.view.RoundedImageView;

import java.util.ArrayList;

public class IntentionStudentTryAdapter extends BaseRecycleAdapter<TryIntention.Try> {
    int layoutId= R.layout.listitem_intention_try;
    private Context mContext;

    public IntentionStudentTryAdapter(Context mContext, ArrayList<TryIntention.Try> datas) {
        super(datas);
        this.mContext=mContext;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        final TryIntention.Try data=datas.get(position);
        ((RoundedImageView)holder.getView(R.id.iv_avatar)).setCornerRadius(100);
        ((TextView)holder.getView(R.id.tv_student_name)).setText(data.getStudent_name());
        ((TextView)holder.getView(R.id.tv_name)).setText(data.getCourse_name());
        ((TextView)holder.getView(R.id.tv_try_date)).setText("试听时间："+data.getAppointment());
        ((TextView)holder.getView(R.id.tv_appointment_date)).setText("预约时间："+data.getAppointment());
        ((TextView)holder.getView(R.id.tv_teacher)).setText("上课老师："+data.getTeacher_name());
        ((TextView)holder.getView(R.id.tv_state)).setText(data.getType());
        // Each branch sets visibility for both buttons, because RecyclerView reuses rows and a row
        // must not keep the previous booking's button layout.
        if (data.getState().equals("1")){
            ((TextView)holder.getView(R.id.tv_ok)).setBackgroundResource(R.drawable.bg_button_main);
            ((TextView)holder.getView(R.id.tv_ok)).setTextColor(mContext.getResources().getColor(R.color.white));
            ((TextView)holder.getView(R.id.tv_ok)).setText("体验");
            ((TextView)holder.getView(R.id.tv_cancel)).setText("取消");
            ((TextView)holder.getView(R.id.tv_ok)).setVisibility(View.VISIBLE);
            ((TextView)holder.getView(R.id.tv_cancel)).setVisibility(View.VISIBLE);
        }else if (data.getState().equals("2")){
            ((TextView)holder.getView(R.id.tv_ok)).setTextColor(mContext.getResources().getColor(R.color.grgray));
            ((TextView)holder.getView(R.id.tv_ok)).setBackgroundResource(R.drawable.bg_button_line_bor);
            ((TextView)holder.getView(R.id.tv_ok)).setText("已体验");
            ((TextView)holder.getView(R.id.tv_ok)).setVisibility(View.VISIBLE);
            ((TextView)holder.getView(R.id.tv_cancel)).setVisibility(View.GONE);
        }else if (data.getState().equals("3")){
            ((TextView)holder.getView(R.id.tv_cancel)).setVisibility(View.VISIBLE);
            ((TextView)holder.getView(R.id.tv_cancel)).setText("已取消");
            ((TextView)holder.getView(R.id.tv_ok)).setVisibility(View.GONE);
        }

        holder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read at click time, not at bind time, so a booking already in state
                // "3" ignores the tap.
                if(!data.getState().equals("3")){
                   cancel(position);
                }
            }
        });

        holder.getView(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only state "1" forwards to ok, so on a state "2" row the visible greyed button
                // does nothing when tapped.
                if(data.getState().equals("1")){
                   ok(position);
                }
            }
        });

    }
    /**
     * Empty hook that receives the position captured at bind time.
     */
    public void cancel(int position){

    }

    /**
     * Empty hook that receives the position captured at bind time.
     */
    public  void ok(int position){

    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
