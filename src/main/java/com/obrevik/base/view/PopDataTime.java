/*
 * Shows a drop-down under an anchor view with six period options and passes the chosen option's
 * label to ok. A background image view covers the rest of the window, and tapping it closes the
 * popup without calling ok. From API 24 on, show() sizes the window so it fits the space below the
 * anchor.
 */
package com.obrevik.base.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obrevik.base.BaseUtil;
import com.obrevik.base.R;

public class PopDataTime {

    private PopupWindow mWindow;
    private ViewGroup mViewGroup;
    private Context mContext;

    /**
     * Each of these six views sends a fixed label string to ok, so overrides must compare against
     * those same strings.
     */
    TextView tv_today;
    TextView tv_yesterday;
    TextView tv_week;
    TextView tv_last_week;
    TextView tv_month;
    TextView tv_last_month;
    /**
     * Tapping this area, outside the option list, only dismisses; no option is reported.
     */
    ImageView iv_bg;

    public PopDataTime(Context context) {
        mContext = context;

        mWindow = new PopupWindow(mContext);
        mWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT height is the default; show() overrides it on API 24 and later.
        mWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setFocusable(true);

        // Uses dialog_style, not the dialog_style2 used by the centred popups.
        mWindow.setAnimationStyle(R.style.dialog_style);


        mViewGroup = (ViewGroup) LayoutInflater.from(mContext)
                .inflate(R.layout.pop_data_time, null);
        tv_today = (TextView) mViewGroup.findViewById(R.id.tv_today);
        tv_yesterday = (TextView) mViewGroup.findViewById(R.id.tv_yesterday);
        tv_week = (TextView) mViewGroup.findViewById(R.id.tv_week);
        tv_last_week = (TextView) mViewGroup.findViewById(R.id.tv_last_week);
        tv_month = (TextView) mViewGroup.findViewById(R.id.tv_month);
        tv_last_month = (TextView) mViewGroup.findViewById(R.id.tv_last_month);
        iv_bg = (ImageView) mViewGroup.findViewById(R.id.iv_bg);

        BaseUtil.fitPopupWindowOverStatusBar(mWindow, true);

        mWindow.setContentView(mViewGroup);

        iv_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow.dismiss();
            }
        });

        tv_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label passed is the one shown for that option; ok always runs before dismiss
                // in every option handler.
                ok("今日");

                mWindow.dismiss();
            }
        });
        tv_yesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ok("昨日");
                mWindow.dismiss();
            }
        });
        tv_week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ok("本周");

                mWindow.dismiss();
            }
        });
        tv_last_week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ok("上周");
                mWindow.dismiss();
            }
        });
        tv_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ok("本月");

                mWindow.dismiss();
            }
        });
        tv_last_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ok("上月");
                mWindow.dismiss();
            }
        });
    }

    /**
     * The anchor must already be laid out, since its on-screen bounds are read here.
     */
    public void show(View anchor) {
        //在指定位置显示视图
        if (Build.VERSION.SDK_INT >= 24) {
            // limit the height to the screen space below the anchor
            Rect rect = new Rect();
            // rect gets the anchor's visible bounds in screen coordinates; rect.bottom is its
            // lower edge.
            anchor.getGlobalVisibleRect(rect);
            // Height left under the anchor, for example 1920 display pixels with the anchor ending
            // at 300 gives h = 1620. If the anchor is not visible the rect may stay empty and h
            // becomes the full display height.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            mWindow.setHeight(h);
            mWindow.showAsDropDown(anchor);
        } else {
            mWindow.showAsDropDown(anchor);
        }
        mWindow.showAsDropDown(anchor);
    }

    public void cancel() {
    }

    /**
     * Empty here; override it to receive the period label.
     */
    public void ok(String type) {
    }

}
