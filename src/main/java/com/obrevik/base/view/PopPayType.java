/*
 * Full-screen chooser of four options, each mapped to a fixed code from "0" to "3"; picking one
 * closes the window first and then calls ok with the code and the option's displayed label. tv_4
 * and cancel only close the window without calling ok. Nothing is stored between clicks, so the
 * label text the view holds at click time is what reaches ok.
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

public class PopPayType {

    private Context mContext;
    private PopupWindow mWindow;
    private ViewGroup mViewGroup;

    TextView tv_0,tv_1,tv_2,tv_3,tv_4;

    public PopPayType(Context context){
        this.mContext=context;
        mWindow=new PopupWindow(mContext);
        mWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setFocusable(true);
        mWindow.setAnimationStyle(R.style.dialog_style2);
        mViewGroup=(ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.pop_pay_type,null);

        tv_0=mViewGroup.findViewById(R.id.tv_0);
        tv_1=mViewGroup.findViewById(R.id.tv_1);
        tv_2=mViewGroup.findViewById(R.id.tv_2);
        tv_3=mViewGroup.findViewById(R.id.tv_3);
        tv_4=mViewGroup.findViewById(R.id.tv_4);

        BaseUtil.fitPopupWindowOverStatusBar(mWindow, true);
        mWindow.setContentView(mViewGroup);

        tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow.dismiss();
            }
        });

        tv_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before ok, so the window is already closing when an override of ok
                // runs; the label is read from tv_0 itself, so whatever text tv_0 shows arrives as
                // the second argument next to code "0".
                mWindow.dismiss();
                ok("0",tv_0.getText().toString());
            }
        });
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow.dismiss();
                ok("1",tv_1.getText().toString());
            }
        });
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow.dismiss();
                ok("2",tv_2.getText().toString());
            }
        });
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow.dismiss();
                ok("3",tv_3.getText().toString());
            }
        });
    }

    public void show(){
        mWindow.showAtLocation(mViewGroup, Gravity.CENTER,0,0);
    }

    /**
     * Lets outside code close the window the same way tv_4 does.
     */
    public void cancel(){
        mWindow.dismiss();
    }
    /**
     * Empty hook; an override receives codes "0" to "3", matching tv_0 to tv_3.
     */
    public void ok(String type,String text){

    }

}
