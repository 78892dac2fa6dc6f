/*
 * Shows a full-screen panel using the right-side dialog animation, where the user picks at most
 * one of three radio buttons. Tapping the background image or the left image closes the panel
 * without reporting anything. Reset unchecks all three buttons. Confirm turns the checked button
 * into a code, "0", "1" or "2" (empty when none is checked), passes that code to ok and then
 * dismisses. The view tree is inflated once in the constructor and reused by every call to show.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obrevik.base.BaseUtil;
import com.obrevik.base.R;

public class PopSelectQingjia {
    private PopupWindow mWindow;

    private ViewGroup mViewGroup;

    private Context mContext;


    TextView tv_title;
    TextView tv_reset;
    TextView tv_ok;
    LinearLayout view_lay;
    ImageView iv_bg;
    ImageView iv_left;

    RadioGroup rg_type;
    RadioButton rb_dai,rb_tong,rb_ju;

    /**
     * Holds the code from the last reset or confirm, with an empty string meaning no choice.
     * Between those taps it can differ from the buttons on screen.
     */
    String type="";

    public PopSelectQingjia(Context context) {
        mContext = context;
        mWindow = new PopupWindow(mContext);
        mWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background together with setFocusable(true) lets the popup handle the back
        // key and outside touches.
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setFocusable(true);
        mWindow.setAnimationStyle(R.style.dialog_style_right);

        mViewGroup = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.pop_select_qingjia, null);

        tv_title   = mViewGroup.findViewById(R.id.tv_title);
        tv_reset   = mViewGroup.findViewById(R.id.tv_reset);
        tv_ok   = mViewGroup.findViewById(R.id.tv_ok);
        view_lay   = mViewGroup.findViewById(R.id.father);
        iv_bg   = mViewGroup.findViewById(R.id.iv_bg);
        iv_left   = mViewGroup.findViewById(R.id.iv_left);

        rg_type   = mViewGroup.findViewById(R.id.rg_type);
        rb_dai   = mViewGroup.findViewById(R.id.rb_dai);
        rb_tong   = mViewGroup.findViewById(R.id.rb_tong);
        rb_ju   = mViewGroup.findViewById(R.id.rb_ju);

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
        // The empty listener still makes the content panel clickable, so taps on it are consumed
        // instead of reaching the dismissing views beneath it.
        view_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecks each button directly and neither calls ok nor dismisses, so the panel
                // stays open for a new choice.
                rb_dai.setChecked(false);
                rb_tong.setChecked(false);
                rb_ju.setChecked(false);

                type="";
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Buttons are tested in this order and the first checked one decides the code. For
                // example, checking only the second gives "1", and checking none gives "".
                if(rb_dai.isChecked()){
                    type="0";
                }else if(rb_tong.isChecked()){
                    type="1";
                }else if(rb_ju.isChecked()){
                    type="2";
                }else{
                    type="";
                }
                ok(type);
                mWindow.dismiss();
            }
        });

    }

    public void show() {
        mWindow.showAtLocation(mViewGroup, Gravity.CENTER,0,0);
    }

    /**
     * Does nothing itself. The confirm handler calls it before dismissing, so a subclass that
     * overrides it receives the code.
     */
    public void ok(String type){

    }






}
