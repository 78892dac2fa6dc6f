/*
 * Shows a drop-down list of three order filters anchored below a given view; tapping one hands a
 * type code and a title string to ok and then closes the popup. The constructor builds the window
 * and wires all clicks once, so one instance can be shown again and again. The ok and cancel
 * methods are empty hooks for a subclass to override.
 */
package com.obrevik.base.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obrevik.base.BaseUtil;
import com.obrevik.base.R;

public class PopOrderType {
    private Context mContext;
    private PopupWindow mWindow;
    private ViewGroup mViewGroup;

    TextView tv_all,tv_money,tv_score;

    public PopOrderType(Context context){
        this.mContext=context;
        mWindow=new PopupWindow(mContext);
        mWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with setFocusable(true) lets the back key and touches
        // outside the window dismiss it.
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setFocusable(true);
        mWindow.setAnimationStyle(R.style.dialog_style_right);
        mViewGroup=(ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.pop_order_type,null);

        tv_all=mViewGroup.findViewById(R.id.tv_all);
        tv_money=mViewGroup.findViewById(R.id.tv_money);
        tv_score=mViewGroup.findViewById(R.id.tv_score);

        BaseUtil.fitPopupWindowOverStatusBar(mWindow, true);
        mWindow.setContentView(mViewGroup);

        tv_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Codes sent to ok: tv_money gives "1", tv_score gives "2" and tv_all gives an
                // empty string, and ok runs before dismiss in each case.
                ok("1","金额订单");
                mWindow.dismiss();
            }
        });
        tv_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ok("2","积分订单");
                mWindow.dismiss();
            }
        });
        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ok("","全部订单");
                mWindow.dismiss();
            }
        });
    }

    public void show(View view){
        mWindow.showAsDropDown(view,0,0);
    }

    public void ok(String text,String title){

    }
    public void cancel(){

    }
}
