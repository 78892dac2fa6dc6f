/*
 * Binds a course selection list in which each row's name color reflects the record's checked flag.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.Qingjia;

import java.util.ArrayList;

public class XuFeiSelectCourseAdapter extends BaseRecycleAdapter<Qingjia> {
    int layoutId = R.layout.listitem_name;

    private Context mContext;

    public XuFeiSelectCourseAdapter(Context mContext, ArrayList<Qingjia> data) {
        super(data);
        this.mContext = mContext;

    }

    @Override
    protected void bindData(BaseViewHolder baseHolder, int position) {
        Qingjia temp=datas.get(position);
        // A checked record colors the name with main and an unchecked one with word_black. Both
        // branches set a color so a recycled row never keeps a stale highlight.
        if(temp.isCheck()){
            ((TextView) baseHolder.getView(R.id.tv_name)).setTextColor(mContext.getResources().getColor(R.color.main));
        }else {
            ((TextView) baseHolder.getView(R.id.tv_name)).setTextColor(mContext.getResources().getColor(R.color.word_black));
        }
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

}
