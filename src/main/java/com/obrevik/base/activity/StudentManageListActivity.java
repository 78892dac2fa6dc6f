/*
 * Entry screen for student management. Each of four category buttons opens the student list
 * activity with a type code and a title, and the back icon closes the screen.
 */
package com.obrevik.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrevik.base.BaseActivity;
import com.obrevik.base.R;

/**
 * 学员管理：学员分类，点开看该类学员
 */
public class StudentManageListActivity extends BaseActivity {
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_manage_list;
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Only the title is set here, because the four category buttons need no loaded data.
        tvTitle.setText("学员管理");
    }

    /**
     * type 0 全部, 1 在读, 2 结课, 3 停课
     */
    @OnClick({R.id.iv_left, R.id.tv_all, R.id.tv_zaidu, R.id.tv_jieke, R.id.tv_tingke})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_all:
                // The type codes are put in as strings, not ints, so the receiving screen has to
                // read them with getStringExtra.
                open("0", "全部学员");
                break;
            case R.id.tv_zaidu:
                open("1", "在读学员");
                break;
            case R.id.tv_jieke:
                open("2", "结课学员");
                break;
            case R.id.tv_tingke:
                open("3", "停课学员");
                break;
        }
    }

    /**
     * Starts a new screen on each tap without finishing this one, so going back returns here.
     */
    void open(String type, String name) {
        Intent intent = new Intent(mContext, StudentManage2ListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        startActivity(intent);
    }
}
