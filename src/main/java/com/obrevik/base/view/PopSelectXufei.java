/*
 * Shows a full-screen, right-animated panel that lists entries in a vertical RecyclerView. Tapping
 * the background or the left image dismisses the panel. The list exists only after setAdapter is
 * called: it appends entries to the shared datas list, creates a XuFeiSelectCourseAdapter over
 * that list, sets up the vertical layout and attaches the adapter. Tapping any row calls ok with
 * two strings and then closes the panel.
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

import androidx.recyclerview.widget.RecyclerView;

import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.BaseUtil;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.adapter.XuFeiSelectCourseAdapter;
import com.obrevik.base.model.Qingjia;

import java.util.ArrayList;

/**
 * 选择续费的班级
 */
public class PopSelectXufei {
    private PopupWindow mWindow;

    private ViewGroup mViewGroup;

    private Context mContext;


    TextView tv_title;
    LinearLayout view_lay;
    ImageView iv_bg;
    ImageView iv_left;


    RecyclerView rv_list;


    public PopSelectXufei(Context context) {
        mContext = context;
        mWindow = new PopupWindow(mContext);
        mWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setFocusable(true);
        mWindow.setAnimationStyle(R.style.dialog_style_right);

        mViewGroup = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.pop_select_xufei, null);

        tv_title   = mViewGroup.findViewById(R.id.tv_title);
        view_lay   = mViewGroup.findViewById(R.id.father);
        iv_bg   = mViewGroup.findViewById(R.id.iv_bg);
        iv_left   = mViewGroup.findViewById(R.id.iv_left);

        // Stays without an adapter or layout manager until setAdapter runs, so show alone displays
        // an empty list.
        rv_list   = mViewGroup.findViewById(R.id.rv_list);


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
        // Makes the content panel consume its own taps, so only the background and left image
        // close the popup.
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
     * The field keeps its contents across calls and the adapter is handed this same list. Every
     * call to setAdapter appends four new entries, so a second call leaves eight rows.
     */
    ArrayList<Qingjia> datas = new ArrayList<>();
    public void setAdapter(int page) {

        datas.add(new Qingjia());
        datas.add(new Qingjia());
        datas.add(new Qingjia());
        datas.add(new Qingjia());

        XuFeiSelectCourseAdapter adapter = new XuFeiSelectCourseAdapter(mContext, datas);
        // Sets the vertical layout on the RecyclerView before attaching the adapter, and again on
        // each call.
        RecycleUtils.initVerticalRecyle(rv_list);
        rv_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {

            @Override
            public void onClick(int position) {
                // Calls ok before dismiss, so an override runs while the popup is still showing.
                ok("id","张同学");
                mWindow.dismiss();
            }

        });

    }


    /**
     * Does nothing itself. It is the hook the row-click handler calls with a class id and a class
     * name.
     */
    public void ok(String classid,String className){


    }




}
