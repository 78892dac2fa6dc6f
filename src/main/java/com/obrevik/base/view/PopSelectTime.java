/*
 * Builds a full-screen panel with the right-side dialog animation that holds a start field, an end
 * field and a right-hand select text. Only closing is wired here: tapping the background image or
 * the left image dismisses the panel, and taps on the content panel are absorbed so they do not
 * close it. The views are looked up once in the constructor and kept in fields for the rest of the
 * object's life.
 */
package com.obrevik.base.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obrevik.base.BaseUtil;
import com.obrevik.base.R;

public class PopSelectTime {
    private PopupWindow mWindow;

    private ViewGroup mViewGroup;

    private Context mContext;


    TextView tv_right_select;
    LinearLayout view_lay;
    ImageView iv_bg;
    ImageView iv_left;

    /**
     * Looked up here, but this class attaches no listeners to them and never reads or writes their
     * text.
     */
    TextView tv_start,tv_end;

    public PopSelectTime(Context context) {
        mContext = context;
        mWindow = new PopupWindow(mContext);
        mWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setFocusable(true);
        mWindow.setAnimationStyle(R.style.dialog_style_right);

        mViewGroup = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.pop_select_time, null);

        tv_right_select   = mViewGroup.findViewById(R.id.tv_right_select);
        view_lay   = mViewGroup.findViewById(R.id.father);
        iv_bg   = mViewGroup.findViewById(R.id.iv_bg);
        iv_left   = mViewGroup.findViewById(R.id.iv_left);

        tv_start   = mViewGroup.findViewById(R.id.tv_start);
        tv_end   = mViewGroup.findViewById(R.id.tv_end);


        // Runs before setContentView, while the window is configured but not yet given its
        // content.
        BaseUtil.fitPopupWindowOverStatusBar(mWindow,true);
        mWindow.setContentView(mViewGroup);

        iv_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow.dismiss();
            }
        });
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow.dismiss();
            }
        });
        // An empty listener makes the panel clickable, so a tap on it is consumed instead of
        // reaching the dismissing views under it.
        view_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    public void show() {
        mWindow.showAtLocation(mViewGroup, Gravity.CENTER,0,0);
    }

    /**
     * Does nothing in this class. It takes the start and end values as plain strings.
     */
    public void ok(String  start,String  end){


    }




}
