package com.obrevik.base.activity;

import android.view.View;

import com.obrevik.base.BaseActivity;
import com.obrevik.base.R;

// SKELETON placeholder, to be replaced by the real screen
public class SignList2Activity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.listitem_empty;
    }

    @Override
    protected View getLayoutBar() {
        return null;
    }

    @Override
    protected void initData() {
    }
}
