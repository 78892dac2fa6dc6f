/*
 * Full-screen dialog for choosing how many units to remove, with minus and plus buttons adjusting
 * a counter held only as the text of tv_count. Confirming reads that text and hands it unchanged
 * to remove, then closes the window; the cancel icon closes without calling remove. setLeft shows
 * or hides an extra caption.
 */
package com.obrevik.base.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obrevik.base.BaseUtil;
import com.obrevik.base.R;

public class PopRemoveCourse {
    private Context mContext;
    private PopupWindow mWindow;
    private ViewGroup mViewGroup;

    TextView tv_left,tv_jian,tv_count,tv_jia;
    ImageView iv_cancel;
    Button bt_ok;

    public PopRemoveCourse(Context context){
        this.mContext=context;
        mWindow=new PopupWindow(mContext);
        mWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setFocusable(true);
        mWindow.setAnimationStyle(R.style.dialog_style);
        mViewGroup=(ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.pop_remove_course,null);
        tv_left=mViewGroup.findViewById(R.id.tv_left);
        tv_jian=mViewGroup.findViewById(R.id.tv_jian);
        tv_count=mViewGroup.findViewById(R.id.tv_count);
        tv_jia=mViewGroup.findViewById(R.id.tv_jia);
        iv_cancel=mViewGroup.findViewById(R.id.iv_cancel);
        bt_ok=mViewGroup.findViewById(R.id.bt_ok);

        BaseUtil.fitPopupWindowOverStatusBar(mWindow, true);
        mWindow.setContentView(mViewGroup);

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow.dismiss();
            }
        });

        tv_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter is parsed from the displayed text on each click, so tv_count must
                // already hold plain integer text.
                int count=Integer.parseInt(tv_count.getText().toString());
                // Only decrements at 2 or more, so this button never takes the counter below 1: 2
                // becomes 1, and 1 stays 1.
                if(count>=2) {
                    count--;
                    tv_count.setText(String.valueOf(count));
                }
            }
        });

        tv_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count=Integer.parseInt(tv_count.getText().toString());
                count++;
                tv_count.setText(String.valueOf(count));
            }
        });

        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count reaches remove as a string, e.g. "3" after two plus taps starting from
                // 1.
                String count=tv_count.getText().toString();
                remove(count);
                mWindow.dismiss();
            }
        });

    }

    public void show(){
        mWindow.showAtLocation(mViewGroup, Gravity.CENTER,0,0);
    }

    public void setLeft(String left){
        // An empty string hides the caption with GONE so it takes no space; any other text is
        // shown and makes the caption visible again.
        if(left.equals("")){
            tv_left.setVisibility(View.GONE);
        }else{
            tv_left.setText(left);
            tv_left.setVisibility(View.VISIBLE);
        }
    }

    public void remove(String count){
        //移除课程
    }
}
