/*
 * Binds each row of a student's sign-in history. It shows the course name, then the teacher, class
 * time, sign-in method, sign-in type, sign-in time and remark, each after a fixed label. The
 * method and type text are shown as getType2 and getType3 return them, with no mapping in this
 * adapter. A null field appears as "null".
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.StudentManageSign;

import java.util.ArrayList;

public class StudentInforSignAdapter extends BaseRecycleAdapter<StudentManageSign.Student> {
    int layoutId = R.layout.listitem_student_manage_sign;
    private Context mContext;

    public StudentInforSignAdapter(Context context, ArrayList<StudentManageSign.Student> datas) {
        super(datas);
        this.mContext = context;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        final StudentManageSign.Student ad = datas.get(position);
        ((TextView)holder.getView(R.id.tv_name)).setText(ad.getCourse_name());
        ((TextView)holder.getView(R.id.tv_teacher)).setText("上课老师："+ad.getTeacher_name());
        ((TextView)holder.getView(R.id.tv_date)).setText("上课时间："+ad.getUpclasstime());
        ((TextView)holder.getView(R.id.tv_sign_type)).setText("签到方式："+ad.getType2());
        ((TextView)holder.getView(R.id.tv_sign_mode)).setText("签到类型："+ad.getType3());
        ((TextView)holder.getView(R.id.tv_sign_time)).setText("签到时间："+ad.getSign_in_time());
        ((TextView)holder.getView(R.id.tv_content)).setText("备注："+ad.getMsg());

    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
