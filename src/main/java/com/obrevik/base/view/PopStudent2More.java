/*
 * Displays a small wrap-content menu just below a given view, with three text items. Each item
 * calls its own public hook and then dismisses the menu, so an override runs while the menu is
 * still showing. The hooks, and ok and cancel, have empty bodies here, so tapping an item only
 * closes the menu unless a subclass fills them in.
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
public class PopStudent2More {
    private PopupWindow mWindow;

    private ViewGroup mViewGroup;

    private Context mContext;


    TextView tv_baoming,tv_add,tv_try;


    public PopStudent2More(Context context) {
        mContext = context;
        mWindow = new PopupWindow(mContext);
        // With WRAP_CONTENT in both directions, the menu takes the size of the inflated layout
        // instead of covering the screen.
        mWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background and setFocusable(true) let a touch outside the menu or the back key close
        // it.
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setFocusable(true);
        mWindow.setAnimationStyle(R.style.dialog_style_right);

        mViewGroup = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.pop_student2_more, null);

        tv_baoming   = mViewGroup.findViewById(R.id.tv_baoming);
        tv_add   = mViewGroup.findViewById(R.id.tv_add);
        tv_try = mViewGroup.findViewById(R.id.tv_try);

        BaseUtil.fitPopupWindowOverStatusBar(mWindow,true);
        mWindow.setContentView(mViewGroup);

        tv_baoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baoming();
                mWindow.dismiss();
            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add();
                mWindow.dismiss();
            }
        });
        tv_try.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tryList();
                mWindow.dismiss();
            }
        });


    }

    /**
     * Anchors the menu to the given view, which must already be laid out in a window. With
     * showAsDropDown and no offsets, the menu opens just below the view.
     */
    public void show(View view) {
        mWindow.showAsDropDown(view);
    }

    /**
     * Has an empty body and is not called by any handler in this class.
     */
    public void ok(String type){


    }

    /**
     * Hook for the first item, called before dismiss. It does nothing here.
     */
    public void baoming(){


    }
    public void add(){


    }
    public void tryList(){


    }
    /**
     * Has an empty body and is not called by any handler in this class.
     */
    public void cancel(){


    }


}
