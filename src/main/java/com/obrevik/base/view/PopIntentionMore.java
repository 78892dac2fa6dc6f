/*
 * Shows a small action menu under an anchor view with four entries, each calling its own
 * overridable method before dismissing the window. The window wraps its content and uses the
 * right-side animation style.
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

public class PopIntentionMore {

    private PopupWindow mWindow;
    private ViewGroup mViewGroup;
    private Context mContext;

    TextView tv_edit;
    TextView tv_add;
    TextView tv_tryadd;
    TextView tv_baoming;

    public PopIntentionMore(Context context) {
        mContext = context;

        mWindow = new PopupWindow(mContext);
        // WRAP_CONTENT width and height make the menu only as large as its layout.
        mWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setFocusable(true);

        mWindow.setAnimationStyle(R.style.dialog_style_right);


        mViewGroup = (ViewGroup) LayoutInflater.from(mContext)
                .inflate(R.layout.pop_intention_more, null);
        tv_edit = (TextView) mViewGroup.findViewById(R.id.tv_edit);
        tv_add = (TextView) mViewGroup.findViewById(R.id.tv_add);
        tv_tryadd = (TextView) mViewGroup.findViewById(R.id.tv_tryadd);
        tv_baoming = (TextView) mViewGroup.findViewById(R.id.tv_baoming);

        BaseUtil.fitPopupWindowOverStatusBar(mWindow, true);

        mWindow.setContentView(mViewGroup);

        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action method runs first and dismiss follows, which holds for all four
                // entries.
                edit();

                mWindow.dismiss();
            }
        });

        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatches to add(); the menu closes afterwards.
                add();
                mWindow.dismiss();
            }
        });

        tv_tryadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatches to tryAdd(), not tryListen().
                tryAdd();

                mWindow.dismiss();
            }
        });

        tv_baoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv_baoming maps to baoming().
                baoming();
                mWindow.dismiss();
            }
        });
    }

    /**
     * Shown below the anchor via showAsDropDown; each call reuses the same window.
     */
    public void show(View anchor) {
        //在指定位置显示视图
        mWindow.showAsDropDown(anchor);
    }

    /**
     * Empty here; override it to act on the tv_edit entry.
     */
    public void edit() {
    }

    /**
     * Empty here; override it to act on the tv_add entry.
     */
    public void add() {
    }

    public void cancel() {
    }

    /**
     * Empty here; override it to act on the tv_tryadd entry.
     */
    public void tryAdd() {
    }

    public void tryListen() {
    }


    /**
     * Empty here; override it to act on the tv_baoming entry.
     */
    public void baoming() {
    }

    public void ok(String type) {
    }

}
