package com.obrevik.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrevik.base.BaseActivity;
import com.obrevik.base.R;
import com.obrevik.base.fragment.SignStudentFragment;

/**
 * Sign-in of one class (extras id = class id, name = course name for the title, course_type = class kind),
 * in a SignStudentFragment.
 */
public class SignStudentList2Activity extends BaseActivity {
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_student_list2;
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected void initData() {
        tvTitle.setText(getIntent().getStringExtra("name"));
        // The fragment keeps keytype but reads nothing from it.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, SignStudentFragment.newInstance("", getIntent().getStringExtra("id"),
                        getIntent().getStringExtra("course_type")))
                .commit();
    }

    @OnClick(R.id.iv_left)
    public void onClick() {
        finish();
    }
}
