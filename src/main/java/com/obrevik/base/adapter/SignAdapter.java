/*
 * Lists class sign-in entries with a cover image, course and name, teacher, class time and student
 * count. Each bind reads the Sign.Student at the position and loads the cover asynchronously
 * through ImageLoader.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.Sign;
import com.obrevik.base.view.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class SignAdapter extends BaseRecycleAdapter<Sign.Student> {
    int layoutId = R.layout.listitem_sign;

    private Context mContext;

    public SignAdapter(Context mContext, ArrayList<Sign.Student> datas) {
        super(datas);
        this.mContext = mContext;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        RoundedImageView iv_avatar = ((RoundedImageView) holder.getView(R.id.iv_avatar));
        // A radius of 2 gives only slightly rounded corners, unlike the 100 used for avatars
        // elsewhere.
        iv_avatar.setCornerRadius(2);
        final Sign.Student item = datas.get(position);
        // img_default is the placeholder for the cover while it loads or if it fails.
        ImageLoader.getInstance().displayImage(item.getCover(), iv_avatar, BaseApplication.getInstance().getOptions(R.mipmap.img_default));
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getCourse_name() + "(" + item.getName() + ")");
        ((TextView) holder.getView(R.id.tv_teacher)).setText("上课老师：" +item.getTeacher_name());
        ((TextView) holder.getView(R.id.tv_time)).setText("时间：" + item.getClasstime());
        ((TextView) holder.getView(R.id.tv_num)).setText(item.getStu_count());
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
