/*
 * Backs a single-choice list of course types. The checked item gets the selected background and
 * the others get the normal one. Tapping a name makes it the only checked item and reports its
 * position to select, a hook that does nothing unless overridden.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.CourseType;

import java.util.ArrayList;

public class PopCourseTypeAdapter extends BaseRecycleAdapter<CourseType> {
    int layoutId= R.layout.listitem_course_type;
    private Context mContext;

    public PopCourseTypeAdapter(Context mContext, ArrayList<CourseType> datas) {
        super(datas);
        this.mContext=mContext;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        final CourseType infor=datas.get(position);
        ((TextView)holder.getView(R.id.tv_name)).setText(infor.getName());
        if(infor.isCheck()){
            ((TextView)holder.getView(R.id.tv_name)).setBackgroundResource(R.drawable.bg_selectxf_rb_p);
        }else{
            ((TextView)holder.getView(R.id.tv_name)).setBackgroundResource(R.drawable.bg_selectxf_rb_n);
        }

        ((TextView)holder.getView(R.id.tv_name)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing every item first leaves exactly one item checked after the tap.
                // notifyDataSetChanged then rebinds all rows, so the old choice loses its
                // highlight. With A checked, tapping B leaves only B checked.
                for (CourseType item : datas) {
                    item.setCheck(false);
                }
                infor.setCheck(true);
                notifyDataSetChanged();
                select(position);
            }
        });

    }

    public void select(int position){

    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

}
