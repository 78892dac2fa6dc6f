/*
 * Shows a full-screen popup listing a fixed set of course types in a RecyclerView and reports the
 * chosen one through ok when confirm is tapped. The adapter's select callback stores the tapped
 * index in position, and the confirm handler reads it back. Confirm with no tap first dismisses
 * without calling ok.
 */
package com.obrevik.base.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrevik.base.BaseUtil;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.adapter.PopCourseTypeAdapter;
import com.obrevik.base.model.CourseType;

import java.util.ArrayList;

public class PopCourseType {

    private PopupWindow mWindow;
    private ViewGroup mViewGroup;
    private Context mContext;

    TextView tv_cancel;
    TextView tv_ok;
    RecyclerView rv_list;
    PopCourseTypeAdapter adapter;
    /**
     * Fixed list built in the constructor; indices 0 to 4 match what the adapter reports to
     * select.
     */
    ArrayList<CourseType> datas = new ArrayList<>();

    // 100 means nothing selected yet
    int position = 100;

    public PopCourseType(Context context) {
        mContext = context;

        // Each entry is a code and a label; the fifth has an empty code, so callers that match on
        // the code must handle that entry.
        datas.add(new CourseType("0", "课次班"));
        datas.add(new CourseType("1", "课天班"));
        datas.add(new CourseType("2", "课时班"));
        datas.add(new CourseType("3", "时段班 "));
        datas.add(new CourseType("", "全部"));

        mWindow = new PopupWindow(mContext);
        mWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setFocusable(true);

        mWindow.setAnimationStyle(R.style.dialog_style2);


        mViewGroup = (ViewGroup) LayoutInflater.from(mContext)
                .inflate(R.layout.pop_course_type, null);
        tv_cancel = (TextView) mViewGroup.findViewById(R.id.tv_cancel);
        tv_ok = (TextView) mViewGroup.findViewById(R.id.tv_ok);
        rv_list = (RecyclerView) mViewGroup.findViewById(R.id.rv_list);

        BaseUtil.fitPopupWindowOverStatusBar(mWindow, true);

        mWindow.setContentView(mViewGroup);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is used directly as a list index, so any value other than 100 must be
                // below datas.size(), which is 5. For example, tapping the second item sets
                // position to 1 and ok gets the entry with code "1".
                if(position!=100)
                    ok(datas.get(position));
                mWindow.dismiss();
            }
        });

        // Overriding select is how taps reach this popup; position is not reset after confirm, so
        // a later show() keeps the last choice.
        adapter = new PopCourseTypeAdapter(mContext, datas) {


            @Override
            public void select(int pos) {
                position = pos;
            }
        };

        // RecycleUtils.initGridRecyle is called with 3 before the adapter is attached.
        RecycleUtils.initGridRecyle(rv_list, 3);
        rv_list.setAdapter(adapter);

    }

    public void show() {
        //在指定位置显示视图
        mWindow.showAtLocation(mViewGroup, Gravity.CENTER, 0, 0);
    }

    /**
     * Empty here; override it to receive the selected CourseType.
     */
    public void ok(CourseType type) {
    }

}
