/*
 * Binds teacher-student rows with the name, phone number and a gender icon. The icon is picked by
 * comparing the record's gender string.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.Teacher;

import java.util.ArrayList;

public class TeacherStudentAdapter extends BaseRecycleAdapter<Teacher.Infor3> {
    int layoutId = R.layout.listitem_teacher_student;

    private Context mContext;

    public TeacherStudentAdapter(Context mContext, ArrayList<Teacher.Infor3> data) {
        super(data);
        this.mContext = mContext;

    }

    @Override
    protected void bindData(BaseViewHolder baseHolder, int position) {
        Teacher.Infor3  temp=datas.get(position);
        ((TextView) baseHolder.getView(R.id.tv_name)).setText(temp.getName());
        ((TextView) baseHolder.getView(R.id.tv_tel)).setText(temp.getPhone());
        ImageView sex=baseHolder.getView(R.id.iv_sex);
        // A gender of "0" shows sex_1. Every other value, including any unexpected one, falls to
        // sex_2, and both branches reset the image for recycled holders.
        if(temp.getGender().equals("0")){
            sex.setImageResource(R.mipmap.sex_1);
        }else {
            sex.setImageResource(R.mipmap.sex_2);
        }

    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

}
