/*
 * Displays a wrap-content dropdown menu under a given anchor view, with four text items. Each
 * item's click handler calls the matching hook, charge, chargePackage, score or course, and then
 * dismisses the menu. The hooks, ok and cancel have empty bodies here, so behavior comes only from
 * a subclass that overrides them. The menu's views are inflated and wired once in the constructor,
 * and each call to show reuses them.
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

/**
 * 学生操作
 */
public class PopStudentMore {
    private PopupWindow mWindow;

    private ViewGroup mViewGroup;

    private Context mContext;


    TextView tv_charge,tv_charge_package,tv_score,tv_course;


    public PopStudentMore(Context context) {
        mContext = context;
        mWindow = new PopupWindow(mContext);
        // WRAP_CONTENT sizes the menu to its four items rather than the full screen, which suits
        // an anchored dropdown.
        mWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background plus focusability let an outside tap or the back key close the menu.
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setFocusable(true);
        mWindow.setAnimationStyle(R.style.dialog_style_right);

        mViewGroup = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.pop_student_more, null);

        tv_charge   = mViewGroup.findViewById(R.id.tv_charge);
        tv_charge_package   = mViewGroup.findViewById(R.id.tv_charge_package);
        tv_score = mViewGroup.findViewById(R.id.tv_score);
        tv_course = mViewGroup.findViewById(R.id.tv_course);


        BaseUtil.fitPopupWindowOverStatusBar(mWindow,true);
        mWindow.setContentView(mViewGroup);

        tv_charge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs the hook first, so an override can still use the menu's state before the
                // window closes.
                charge();
                mWindow.dismiss();
            }
        });
        tv_charge_package.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chargePackage();
                mWindow.dismiss();
            }
        });
        tv_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                score();
                mWindow.dismiss();
            }
        });
        tv_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                course();
                mWindow.dismiss();
            }
        });


    }

    /**
     * Opens below the anchor with no offset. The anchor must be attached to a window when this is
     * called.
     */
    public void show(View view) {
        mWindow.showAsDropDown(view);
    }

    /**
     * Not called by any handler in this class, and has an empty body.
     */
    public void ok(String type){


    }
    /**
     * Hook for the first item, called before dismiss. It does nothing unless overridden.
     */
    public void charge(){


    }
    public void chargePackage(){


    }
    public void score(){


    }
    public void course(){


    }
    /**
     * Not called by any handler in this class, and has an empty body.
     */
    public void cancel(){


    }


}
