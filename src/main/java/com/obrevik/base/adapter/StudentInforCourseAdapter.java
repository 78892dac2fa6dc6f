/*
 * Binds each course row of a student's record. It shows the course name and four hour counts:
 * bought, used before enrolment, used after, and remaining. Each count is joined directly to the
 * item's unit string with no space between. Values are concatenated as returned, so a null field
 * appears as the text "null".
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.StudentManageCourse;

import java.util.ArrayList;

public class StudentInforCourseAdapter extends BaseRecycleAdapter<StudentManageCourse.Student> {
    int layoutId = R.layout.listitem_student_manage_course;
    private Context mContext;

    public StudentInforCourseAdapter(Context context, ArrayList<StudentManageCourse.Student> datas) {
        super(datas);
        this.mContext = context;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        final StudentManageCourse.Student ad = datas.get(position);
        ((TextView)holder.getView(R.id.tv_name)).setText(ad.getCourse_name());
        ((TextView)holder.getView(R.id.tv_zongkeshi)).setText("总课时："+ad.getBuy_hour()+ad.getUnit());
        ((TextView)holder.getView(R.id.tv_before_use)).setText("报名前已上："+ad.getAlready()+ad.getUnit());
        ((TextView)holder.getView(R.id.tv_after_use)).setText("报名后已上："+ad.getAfter()+ad.getUnit());
        ((TextView)holder.getView(R.id.tv_left)).setText("剩余："+ad.getResidue_hour()+ad.getUnit());

    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
