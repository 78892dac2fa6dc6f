/*
 * Score-record page of a student's file. It supplies the base fragment's three hooks: the
 * score-list endpoint, StudentManageScore.Student as the row class used to build the parse type,
 * and an adapter over the shared datas list. newInstance stores the student id through
 * withStudent.
 */
package com.obrevik.base.fragment;

import com.obrevik.base.BaseConfig;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.adapter.StudentInforScoreAdapter;
import com.obrevik.base.model.StudentManageScore;

/**
 * 学员档案-积分记录
 */
public class StudentInforScoreFragment extends StudentRecordFragment<StudentManageScore.Student> {

    public static StudentInforScoreFragment newInstance(String id) {
        return withStudent(new StudentInforScoreFragment(), id);
    }

    @Override
    protected String url() {
        return BaseConfig.MANAGE_STUDENTINFOR_SCORE_LIST;
    }

    @Override
    protected Class<StudentManageScore.Student> itemType() {
        return StudentManageScore.Student.class;
    }

    @Override
    protected BaseRecycleAdapter<StudentManageScore.Student> createAdapter() {
        return new StudentInforScoreAdapter(mContext, datas);
    }
}
