/*
 * Full-screen popup of student actions inflated from pop_xufei_tip, with four action rows and a
 * cancel row. Each action row closes the window and then calls its own hook: tip, call, fee or
 * infor. The hooks get no arguments, so a subclass must hold the student it acts on. Tapping
 * cancel or the background only closes the window.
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
 * 续费学员的底部操作：提醒续费 tip、拨打电话 call、续费 fee、学员档案 infor；取消或点空白处关闭
 */
public class PopXufeiTip {

    private Context mContext;
    private PopupWindow mWindow;
    private ViewGroup mViewGroup;

    TextView tv_tip, tv_call, tv_fee, tv_infor, tv_cancel;

    public PopXufeiTip(Context context) {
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
        mViewGroup = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.pop_xufei_tip, null);

        tv_tip = mViewGroup.findViewById(R.id.tv_tip);
        tv_call = mViewGroup.findViewById(R.id.tv_call);
        tv_fee = mViewGroup.findViewById(R.id.tv_fee);
        tv_infor = mViewGroup.findViewById(R.id.tv_infor);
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
        tv_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window closes before the hook runs, so an override can start a call or open
                // another page without this one still showing.
                mWindow.dismiss();
                tip();
            }
        });
        tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow.dismiss();
                call();
            }
        });
        tv_fee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow.dismiss();
                fee();
            }
        });
        tv_infor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow.dismiss();
                infor();
            }
        });
    }

    public void show() {
        mWindow.showAtLocation(mViewGroup, Gravity.CENTER, 0, 0);
    }

    /**
     * These hooks do nothing by default; an overriding subclass supplies the action and any
     * student data it needs, because the popup passes none.
     */
    public void tip() {
    }

    public void call() {
    }

    public void fee() {
    }

    public void infor() {
    }
}
