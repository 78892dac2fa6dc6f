/*
 * Binds intention-student records to list rows. Each bind reads the item at the given position
 * from the inherited datas list. Name, intention and tracking name are written as they are, and
 * the other fields get a fixed label prefix. The row's more icon forwards its click, with the
 * clicked view and the bound position, to more, which does nothing unless a subclass overrides it.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.BaseUtil;
import com.obrevik.base.R;
import com.obrevik.base.model.StudentIntention;

import java.util.ArrayList;

public class IntentionStudentAdapter extends BaseRecycleAdapter<StudentIntention.Student> {
    int layoutId= R.layout.listitem_intention_student;
    private Context mContext;

    public IntentionStudentAdapter(Context mContext, ArrayList<StudentIntention.Student> datas) {
        super(datas);
        this.mContext=mContext;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        // The creation time is not shown raw: it goes through BaseUtil.TransTime with a yyyy-MM-dd
        // pattern, while the birth date is shown as stored.
        final StudentIntention.Student data=datas.get(position);
        ((TextView)holder.getView(R.id.tv_name)).setText(data.getName());
        ((TextView)holder.getView(R.id.tv_intention)).setText(data.getIntention_name());
        ((TextView)holder.getView(R.id.tv_mobile)).setText("联系电话："+data.getPhone());
        ((TextView)holder.getView(R.id.tv_school)).setText("咨询校区："+data.getSchool_name());
        ((TextView)holder.getView(R.id.tv_write)).setText("录入人："+data.getFounder2());
        ((TextView)holder.getView(R.id.tv_clues)).setText("线索："+data.getClues2());
        ((TextView)holder.getView(R.id.tv_birthday)).setText("出生日期："+data.getBirth_time());
        ((TextView)holder.getView(R.id.tv_source)).setText("招生来源："+data.getSource2());
        ((TextView)holder.getView(R.id.tv_state)).setText(data.getTracking_name());

        ((TextView)holder.getView(R.id.tv_write_time)).setText("录入时间："+BaseUtil.TransTime(data.getCreate_time(), "yyyy-MM-dd"));

        holder.getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                more(v,position);
            }
        });

    }
    /**
     * Empty hook. Position is the index captured when the row was bound, not looked up again at
     * click time.
     */
    public void more(View view,int position){

    }
    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
