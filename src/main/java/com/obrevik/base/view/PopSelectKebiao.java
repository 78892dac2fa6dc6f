/*
 * Right-side sliding panel for choosing a start and an end date; tapping either date field opens a
 * date picker that writes the chosen date back into that same field, and the right-hand action
 * passes both field texts to ok before closing. The two text fields are the only state, so setTime
 * can preload them and later picks overwrite them. ok receives the texts as they stand, whether
 * they were set by the picker, by setTime or left as the layout gave them. The background image
 * and the left icon only dismiss.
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.obrevik.base.BaseUtil;
import com.obrevik.base.R;

import java.util.Date;

public class PopSelectKebiao {
    private Context mContext;
    private PopupWindow mWindow;
    private ViewGroup mViewGroup;

    LinearLayout view_lay;

    TextView tv_right,tv_end,tv_start,tv_title;

    ImageView iv_bg,iv_left;

    public PopSelectKebiao(Context context){
        this.mContext=context;
        mWindow=new PopupWindow(mContext);
        mWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setFocusable(true);
        mWindow.setAnimationStyle(R.style.dialog_style_right);
        mViewGroup=(ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.pop_select_kebiao, null);

        tv_title=mViewGroup.findViewById(R.id.tv_title);
        tv_right=mViewGroup.findViewById(R.id.tv_right);
        tv_start=mViewGroup.findViewById(R.id.tv_start);
        tv_end=mViewGroup.findViewById(R.id.tv_end);
        view_lay=mViewGroup.findViewById(R.id.father);

        iv_bg=mViewGroup.findViewById(R.id.iv_bg);
        iv_left=mViewGroup.findViewById(R.id.iv_left);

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

        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on each tap, with its type flags limited to year, month
                // and day; show(tv_start) passes tv_start as the view that comes back as v in
                // onTimeSelect, which is why the callback can cast v to TextView and write into
                // it.
                new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        TextView tv=(TextView)v;
                        // The date is formatted by BaseUtil.getTime before display, so ok later
                        // receives that formatted text rather than a Date.
                        tv.setText(BaseUtil.getTime(date));
                    }
                }).isDialog(false).setType(new boolean[]{true,true,true,false,false,false}).build().show(tv_start);

            }
        });

        tv_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same year, month and day picker as the start field, but shown against tv_end, so
                // the chosen date lands in tv_end.
                new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        TextView tv=(TextView)v;
                        tv.setText(BaseUtil.getTime(date));
                    }
                }).setType(new boolean[]{true,true,true,false,false,false}).build().show(tv_end);

            }
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both texts are read at confirm time, so they reflect the latest pick or setTime
                // call.
                String start=tv_start.getText().toString();
                String end=tv_end.getText().toString();
                ok(start,end);
                mWindow.dismiss();
            }
        });
    }

    public void show(){
        mWindow.showAtLocation(mViewGroup, Gravity.CENTER,0,0);
    }


    /**
     * Writes both fields directly; calling it before show presets the dates the user sees, and
     * those are what ok returns if the user leaves them unchanged.
     */
    public void setTime(String start,String end){
        tv_start.setText(start);
        tv_end.setText(end);
    }

    public void ok(String start,String end){

    }
}
