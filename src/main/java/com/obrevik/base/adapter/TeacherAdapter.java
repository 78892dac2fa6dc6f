/*
 * Binds teacher rows: a rounded avatar loaded from the head image URL with a default placeholder,
 * the teacher's name, and a course line that wraps the teacher's lesson count in fixed text before
 * and after it.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.Teacher;
import com.obrevik.base.view.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class TeacherAdapter extends BaseRecycleAdapter<Teacher.Infor> {
    int layoutId = R.layout.listitem_teacher;

    private Context mContext;

    public TeacherAdapter(Context mContext, ArrayList<Teacher.Infor> data) {
        super(data);
        this.mContext = mContext;

    }

    @Override
    protected void bindData(BaseViewHolder baseHolder, int position) {
        Teacher.Infor  temp=datas.get(position);
        // The avatar view is fetched as RoundedImageView, so the corner radius can be applied
        // before the image loads.
        RoundedImageView avatar=baseHolder.getView(R.id.iv_avatar);
        avatar.setCornerRadius(100);
        // Loading is left to ImageLoader; the options supply the default avatar resource.
        ImageLoader.getInstance().displayImage(temp.getHeade_image(),avatar, BaseApplication.getInstance().getOptions(R.mipmap.avatar_default));
        ((TextView) baseHolder.getView(R.id.tv_name)).setText(temp.getName());
        ((TextView) baseHolder.getView(R.id.tv_course)).setText("本月"+temp.getTea_count()+"课时");
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

}
