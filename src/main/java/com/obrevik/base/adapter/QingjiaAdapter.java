/*
 * Lists leave records of students, one row each, with a round avatar, creation date, state,
 * student name and start and end times. bindData fills every view from the Leave.Student at the
 * row's position and loads the avatar image asynchronously through ImageLoader.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.Leave;
import com.obrevik.base.view.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class QingjiaAdapter extends BaseRecycleAdapter<Leave.Student> {
    /**
     * Row layout that must contain iv_avatar, tv_date, tv_state, tv_name, tv_start_date and
     * tv_end_date.
     */
    int layoutId = R.layout.listitem_qingjia;

    private Context mContext;

    public QingjiaAdapter(Context mContext, ArrayList<Leave.Student> datas) {
        super(datas);
        this.mContext = mContext;
    }



    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        final Leave.Student item = datas.get(position);
        RoundedImageView iv_avatar = ((RoundedImageView) holder.getView(R.id.iv_avatar));
        // The radius is set again on every bind because the view may be recycled from another row.
        iv_avatar.setCornerRadius(100);
        // The avatar_default image is used as the placeholder or fallback while the image URL
        // loads or fails.
        ImageLoader.getInstance().displayImage(item.getHeade_image(), iv_avatar, BaseApplication.getInstance().getOptions(R.mipmap.avatar_default));
        ((TextView)holder.getView(R.id.tv_date)).setText(item.getCreate_time());
        ((TextView)holder.getView(R.id.tv_state)).setText(item.getType());
        ((TextView)holder.getView(R.id.tv_name)).setText(item.getStuudent_name());
        ((TextView)holder.getView(R.id.tv_start_date)).setText("开始时间：" + item.getStatime());
        ((TextView)holder.getView(R.id.tv_end_date)).setText("结束时间：" + item.getEndtime());
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
