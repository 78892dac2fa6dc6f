package com.obrevik.base.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.obrevik.base.BaseFragment;
import com.obrevik.base.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

// SKELETON placeholder, to be replaced by the real screen
public class StudentInforSignFragment extends BaseFragment {
    RecyclerView rvList;
    SmartRefreshLayout refreshLayout;

    public static StudentInforSignFragment newInstance(String id) {
        return new StudentInforSignFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_student_infor_sign;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
    }
}
