/*
 * Binds rows of the student schedule layout from Qingjia items. It only sets the avatar view's
 * corner radius and reads the item at the position.
 */
package com.obrevik.base.adapter;

import android.content.Context;

import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.Qingjia;
import com.obrevik.base.view.RoundedImageView;

import java.util.ArrayList;

public class ScheduleStudentAdapter extends BaseRecycleAdapter<Qingjia> {
    int layoutId = R.layout.listitem_student_schedule;

    private Context mContext;

    public ScheduleStudentAdapter(Context mContext, ArrayList<Qingjia> datas) {
        super(datas);
        this.mContext = mContext;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        RoundedImageView iv_avatar = ((RoundedImageView) holder.getView(R.id.iv_avatar));
        // The radius is set on every bind because the view may be recycled.
        iv_avatar.setCornerRadius(100);
        final Qingjia item = datas.get(position);
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
