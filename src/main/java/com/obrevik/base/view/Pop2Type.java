/*
 * Full-screen popup with two choice rows and a cancel row, inflated from pop_2_type. Callers set
 * the labels with setData, override ok1 and ok2, and then call show. A tapped choice closes the
 * window first, then passes its own label text to its hook. Tapping cancel or the background only
 * closes the window.
 */
package com.obrevik.base.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obrevik.base.BaseUtil;
import com.obrevik.base.R;

/**
 * 底部二选一：setData 给出两项文字，点第一项调 ok1、第二项调 ok2，参数是该项文字；取消或点空白处关闭
 */
public class Pop2Type {

    private Context mContext;
    private PopupWindow mWindow;
    private ViewGroup mViewGroup;

    TextView tv_1, tv_2, tv_cancel;

    public Pop2Type(Context context) {
        this.mContext = context;
        mWindow = new PopupWindow(mContext);
        mWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background, together with setFocusable, lets back press close the window on
        // older platform versions.
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setFocusable(true);
        mWindow.setAnimationStyle(R.style.dialog_style);
        // Inflated with no parent, so the root's own layout parameters are dropped and the
        // window's MATCH_PARENT size sets its extent.
        mViewGroup = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.pop_2_type, null);

        tv_1 = mViewGroup.findViewById(R.id.tv_1);
        tv_2 = mViewGroup.findViewById(R.id.tv_2);
        tv_cancel = mViewGroup.findViewById(R.id.tv_cancel);

        BaseUtil.fitPopupWindowOverStatusBar(mWindow, true);
        mWindow.setContentView(mViewGroup);

        // The root fills the screen, so a tap that misses every row lands here and closes the
        // window.
        mViewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow.dismiss();
            }
        });
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window closes before the hook runs, so an override can open another dialog
                // or popup without this one still showing on top.
                mWindow.dismiss();
                ok1(tv_1.getText().toString());
            }
        });
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow.dismiss();
                ok2(tv_2.getText().toString());
            }
        });
    }

    public void setData(String text1, String text2) {
        tv_1.setText(text1);
        tv_2.setText(text2);
    }

    public void show() {
        mWindow.showAtLocation(mViewGroup, Gravity.CENTER, 0, 0);
    }

    /**
     * Does nothing by default; subclasses override these hooks. For example, after setData("A",
     * "B"), tapping the first row calls ok1("A") and tapping the second calls ok2("B").
     */
    public void ok1(String text) {
    }

    public void ok2(String text) {
    }
}
