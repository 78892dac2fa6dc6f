package com.obrevik.base.fragment;

import android.os.Bundle;

import com.obrevik.base.BaseFragment;
import com.obrevik.base.R;

// SKELETON placeholder, to be replaced by the real screen
public class StudentCourseFragment extends BaseFragment {
    public static StudentCourseFragment newInstance(String id) {
        return new StudentCourseFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.listitem_empty;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
    }
}
