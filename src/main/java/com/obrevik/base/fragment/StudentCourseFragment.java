/*
 * Fills the three hooks left open by StudentRecordFragment, typed on StudentManageCourse.Student:
 * the request address constant, the row class and the list adapter.
 */
package com.obrevik.base.fragment;

import com.obrevik.base.BaseConfig;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.adapter.StudentInforCourseAdapter;
import com.obrevik.base.model.StudentManageCourse;

/**
 * 学员档案-课时信息
 */
public class StudentCourseFragment extends StudentRecordFragment<StudentManageCourse.Student> {

    /**
     * Passes a new instance and the given id to withStudent and returns what that call returns.
     */
    public static StudentCourseFragment newInstance(String id) {
        return withStudent(new StudentCourseFragment(), id);
    }

    @Override
    protected String url() {
        return BaseConfig.MANAGE_STUDENTINFOR_COURSE_LIST;
    }

    @Override
    protected Class<StudentManageCourse.Student> itemType() {
        return StudentManageCourse.Student.class;
    }

    @Override
    protected BaseRecycleAdapter<StudentManageCourse.Student> createAdapter() {
        // The adapter receives the inherited mContext and the list object currently held in datas.
        return new StudentInforCourseAdapter(mContext, datas);
    }
}
