/*
 * Sign-in record page of a student's file, built only from the base fragment's hooks. It gives the
 * sign-list endpoint, StudentManageSign.Student as the row class for the reply type, and an
 * adapter over the shared datas list, with the student id stored through withStudent.
 */
package com.obrevik.base.fragment;

import com.obrevik.base.BaseConfig;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.adapter.StudentInforSignAdapter;
import com.obrevik.base.model.StudentManageSign;

/**
 * 学员档案-签到记录
 */
public class StudentInforSignFragment extends StudentRecordFragment<StudentManageSign.Student> {

    public static StudentInforSignFragment newInstance(String id) {
        return withStudent(new StudentInforSignFragment(), id);
    }

    @Override
    protected String url() {
        return BaseConfig.MANAGE_STUDENTINFOR_SIGN_LIST;
    }

    @Override
    protected Class<StudentManageSign.Student> itemType() {
        return StudentManageSign.Student.class;
    }

    @Override
    protected BaseRecycleAdapter<StudentManageSign.Student> createAdapter() {
        return new StudentInforSignAdapter(mContext, datas);
    }
}
