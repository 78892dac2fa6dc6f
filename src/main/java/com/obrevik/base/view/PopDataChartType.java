/*
 * Shows a small popup under an anchor view with two options and reports which was tapped as a code
 * string through ok. Each option calls ok and then dismisses the window.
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

public class PopDataChartType {

    private PopupWindow mWindow;
    private ViewGroup mViewGroup;
    private Context mContext;

    TextView tv_line;
    TextView tv_bar;

    public PopDataChartType(Context context) {
        mContext = context;

        mWindow = new PopupWindow(mContext);
        // WRAP_CONTENT sizes the window to its layout, so it appears as a small drop-down instead
        // of covering the screen.
        mWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setFocusable(true);

        mWindow.setAnimationStyle(R.style.dialog_style_right);


        mViewGroup = (ViewGroup) LayoutInflater.from(mContext)
                .inflate(R.layout.pop_data_chart_type, null);
        tv_line = (TextView) mViewGroup.findViewById(R.id.tv_line);
        tv_bar = (TextView) mViewGroup.findViewById(R.id.tv_bar);

        BaseUtil.fitPopupWindowOverStatusBar(mWindow, true);

        mWindow.setContentView(mViewGroup);

        tv_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "1" is sent for tv_line and "2" for tv_bar; overrides of ok must match these
                // exact strings.
                ok("1");

                mWindow.dismiss();
            }
        });
        tv_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ok("2");
                mWindow.dismiss();
            }
        });
    }

    /**
     * Placed just below the anchor's bottom-left corner by showAsDropDown.
     */
    public void show(View anchor) {
        //在指定位置显示视图
        mWindow.showAsDropDown(anchor);
    }

    public void cancel() {
    }

    /**
     * Empty here; override it to receive "1" or "2".
     */
    public void ok(String type) {
    }

}
