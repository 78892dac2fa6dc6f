/*
 * Binds student sign-in rows, copying the student name, course name, content and sign time from
 * each record into four text views, with no labels added.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.StudentXiao;

import java.util.ArrayList;

public class StudentXiaokeAdapter extends BaseRecycleAdapter<StudentXiao.Student> {
    int layoutId = R.layout.listitem_student_xiaoke;

    private Context mContext;

    public StudentXiaokeAdapter(Context mContext, ArrayList<StudentXiao.Student> data) {
        super(data);
        this.mContext = mContext;

    }

    @Override
    protected void bindData(BaseViewHolder baseHolder, int position) {
        // The record at this position is the only data source. Each field is written on every
        // bind, so recycled rows never keep text from another student.
        StudentXiao.Student  temp=datas.get(position);
        ((TextView) baseHolder.getView(R.id.tv_name)).setText(temp.getStudnet_name());

        ((TextView) baseHolder.getView(R.id.tv_course)).setText(temp.getCourse_name());
        ((TextView) baseHolder.getView(R.id.tv_content)).setText(temp.getContent());
        ((TextView) baseHolder.getView(R.id.tv_time)).setText(temp.getSign_time());

    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

}
