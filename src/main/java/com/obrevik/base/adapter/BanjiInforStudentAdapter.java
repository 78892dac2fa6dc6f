/*
 * Binds Banji.Infor3 students into listitem_banji_student rows. Each row shows a rounded avatar
 * loaded by Universal Image Loader, the student name, and the consumed course and remaining hours
 * behind fixed Chinese labels.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.Banji;
import com.obrevik.base.view.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class BanjiInforStudentAdapter extends BaseRecycleAdapter<Banji.Infor3> {
    int layoutId = R.layout.listitem_banji_student;
    private Context mContext;

    public BanjiInforStudentAdapter(Context context, ArrayList<Banji.Infor3> datas) {
        super(datas);
        this.mContext = context;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position) {
        RoundedImageView iv_avatar = (RoundedImageView) holder.getView(R.id.iv_avatar);
        // The radius is set on every bind, so a recycled view ends up with the same rounding
        // whatever item it showed before.
        iv_avatar.setCornerRadius(100);
        Banji.Infor3 data = datas.get(position);
        // The options come from BaseApplication.getOptions with the default avatar resource. The
        // image URL is getHeade_image.
        ImageLoader.getInstance().displayImage(data.getHeade_image(), iv_avatar, BaseApplication.getInstance().getOptions(R.mipmap.avatar_default));
        ((TextView) holder.getView(R.id.tv_name)).setText(data.getStudent_name());
        ((TextView) holder.getView(R.id.tv_course)).setText("消费课程：" + data.getCourse_name());
        ((TextView) holder.getView(R.id.tv_left)).setText("剩余课时：" + data.getResidue_hour());
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
