/*
 * Binds each row of a student's points history: the points amount, the operator name, the remark
 * and the time, each after a fixed label. Values are concatenated as returned, so a null field
 * appears as "null".
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.StudentManageScore;

import java.util.ArrayList;

public class StudentInforScoreAdapter extends BaseRecycleAdapter<StudentManageScore.Student> {
    int layoutId = R.layout.listitem_student_manage_score;
    private Context mContext;

    public StudentInforScoreAdapter(Context context, ArrayList<StudentManageScore.Student> datas) {
        super(datas);
        this.mContext = context;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        final StudentManageScore.Student ad = datas.get(position);
        ((TextView)holder.getView(R.id.tv_score)).setText("积分："+ad.getNum());
        ((TextView)holder.getView(R.id.tv_teacher)).setText("操作人："+ad.getName());
        ((TextView)holder.getView(R.id.tv_content)).setText("备注："+ad.getMsg());
        ((TextView)holder.getView(R.id.tv_date)).setText("时间："+ad.getCreate_time());

    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
