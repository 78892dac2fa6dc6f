/*
 * Shows a popup under an anchor view with three account-type options and reports the chosen code
 * and label through ok. Unlike the other popups here, each handler dismisses the window before
 * calling ok.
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

public class PopLoginType {

    private PopupWindow mWindow;
    private ViewGroup mViewGroup;
    private Context mContext;

    TextView tv_jigou;
    TextView tv_yuangong;
    TextView tv_laoshi;

    public PopLoginType(Context context) {
        mContext = context;

        // The window is sized MATCH_PARENT in both directions even though show() places it as a
        // drop-down under the anchor.
        mWindow = new PopupWindow(mContext);
        mWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setFocusable(true);

        mWindow.setAnimationStyle(R.style.dialog_style);


        mViewGroup = (ViewGroup) LayoutInflater.from(mContext)
                .inflate(R.layout.pop_login_type, null);
        tv_jigou = (TextView) mViewGroup.findViewById(R.id.tv_jigou);
        tv_yuangong = (TextView) mViewGroup.findViewById(R.id.tv_yuangong);
        tv_laoshi = (TextView) mViewGroup.findViewById(R.id.tv_laoshi);
        BaseUtil.fitPopupWindowOverStatusBar(mWindow, true);

        mWindow.setContentView(mViewGroup);

        tv_jigou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss comes first, so by the time ok runs the window is no longer showing and
                // ok may open another window.
                mWindow.dismiss();
                // Sends code "1" together with its label; the codes are "1", "2" and "3" in the
                // order the views appear in the layout.
                ok("1", "机构");
            }
        });

        tv_yuangong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow.dismiss();
                // Code "2" with its own label.
                ok("2", "员工");
            }
        });

        tv_laoshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow.dismiss();
                // Code "3" with its own label.
                ok("3", "老师");
            }
        });
    }

    /**
     * The anchor only sets the position; the same window is reused on each call.
     */
    public void show(View anchor) {
        //在指定位置显示视图
        mWindow.showAsDropDown(anchor);
    }

    public void cancel() {
    }

    /**
     * Empty here; override it to receive the numeric code string and the label shown for that
     * option.
     */
    public void ok(String type, String name) {
    }

}
