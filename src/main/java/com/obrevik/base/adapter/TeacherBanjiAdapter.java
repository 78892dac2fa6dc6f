/*
 * Binds class rows for a teacher, copying the class name, course name and student count from each
 * record into three text views.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.Teacher;

import java.util.ArrayList;

public class TeacherBanjiAdapter extends BaseRecycleAdapter<Teacher.Infor2> {
    int layoutId = R.layout.listitem_teacher_banji;

    private Context mContext;

    public TeacherBanjiAdapter(Context mContext, ArrayList<Teacher.Infor2> data) {
        super(data);
        this.mContext = mContext;

    }

    @Override
    protected void bindData(BaseViewHolder baseHolder, int position) {
        // Each row reads only its own record at this position. All three text views are
        // overwritten on every bind, so a recycled holder shows current data.
        Teacher.Infor2  temp=datas.get(position);
        ((TextView) baseHolder.getView(R.id.tv_name)).setText(temp.getName());
        ((TextView) baseHolder.getView(R.id.tv_course)).setText(temp.getCourse_name());
        ((TextView) baseHolder.getView(R.id.tv_count)).setText(temp.getStu_count());
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

}
