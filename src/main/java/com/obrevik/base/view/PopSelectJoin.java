/*
 * Right-side sliding filter panel with three radio options plus reset and confirm buttons; confirm
 * turns whichever option is checked into a code and passes it to ok before closing. The background
 * image, the left icon and confirm all dismiss, while clicks on the content container are
 * swallowed. Reset only clears the buttons and the type field without calling ok or closing, so
 * the user can still confirm an empty choice.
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

public class PopSelectJoin {
    private Context mContext;
    private PopupWindow mWindow;
    private ViewGroup mViewGroup;

    LinearLayout view_lay;

    ImageView iv_bg,iv_left;
    RadioGroup rg_type;
    RadioButton rb_zheng,rb_wei,rb_wei2;

    TextView tv_ok,tv_reset,tv_title;

    /**
     * Holds the last computed code; tv_ok recomputes it from the buttons on every confirm, so an
     * earlier value never reaches ok.
     */
    String type="";

    public PopSelectJoin(Context context){
        this.mContext=context;
        mWindow=new PopupWindow(mContext);
        mWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setFocusable(true);
        mWindow.setAnimationStyle(R.style.dialog_style_right);
        mViewGroup=(ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.pop_select_join, null);

        tv_title=mViewGroup.findViewById(R.id.tv_title);
        tv_reset=mViewGroup.findViewById(R.id.tv_reset);
        tv_ok=mViewGroup.findViewById(R.id.tv_ok);
        view_lay=mViewGroup.findViewById(R.id.father);

        iv_bg=mViewGroup.findViewById(R.id.iv_bg);
        iv_left=mViewGroup.findViewById(R.id.iv_left);

        rg_type=mViewGroup.findViewById(R.id.rg_type);
        rb_zheng=mViewGroup.findViewById(R.id.rb_zheng);
        rb_wei=mViewGroup.findViewById(R.id.rb_wei);
        rb_wei2=mViewGroup.findViewById(R.id.rb_wei2);

        BaseUtil.fitPopupWindowOverStatusBar(mWindow, true);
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

        // Swallows clicks on the content so they don't reach the dismissing background
        view_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button is unchecked one by one, leaving no option checked.
                rb_zheng.setChecked(false);
                rb_wei.setChecked(false);
                rb_wei2.setChecked(false);
                type="";
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked in fixed order, so the first checked button wins: rb_zheng gives "1",
                // rb_wei "2", rb_wei2 "3", and none checked gives an empty string, which is also
                // the result after reset.
                if(rb_zheng.isChecked()){
                    type="1";
                }else if(rb_wei.isChecked()){
                    type="2";
                }else if(rb_wei2.isChecked()){
                    type="3";
                }else{
                    type="";
                }
                ok(type);
                mWindow.dismiss();
            }
        });
    }

    public void show(){
        mWindow.showAtLocation(mViewGroup, Gravity.CENTER,0,0);
    }

    /**
     * Empty hook; an override receives "1", "2", "3" or an empty string before the window is
     * dismissed.
     */
    public void ok(String type){

    }
}
