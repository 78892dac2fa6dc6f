/*
 * Binds student rows: a rounded avatar loaded from the record's image URL with a default
 * placeholder, the name, and a status text followed by the creation time. Only the first row shows
 * the iv_top view.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.StudentManage;
import com.obrevik.base.view.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class StudentManageAdapter extends BaseRecycleAdapter<StudentManage.Student> {
    int layoutId = R.layout.listitem_student_manage;

    private Context mContext;

    public StudentManageAdapter(Context mContext, ArrayList<StudentManage.Student> data) {
        super(data);
        this.mContext = mContext;

    }

    @Override
    protected void bindData(BaseViewHolder baseHolder, int position) {
        // Both branches set visibility because holders are recycled. A holder that once showed row
        // 0 must hide iv_top again when it is reused further down.
        if(position==0) {
            baseHolder.getView(R.id.iv_top).setVisibility(View.VISIBLE);
        }else {
            baseHolder.getView(R.id.iv_top).setVisibility(View.GONE);
        }
        StudentManage.Student  temp=datas.get(position);
        RoundedImageView avatar=baseHolder.getView(R.id.iv_avatar);
        // The corner radius is set on every bind rather than once, since bindData is where this
        // adapter reaches the view.
        avatar.setCornerRadius(100);
        // ImageLoader fills the avatar from the URL using the options for the default avatar
        // resource.
        ImageLoader.getInstance().displayImage(temp.getImage(),avatar, BaseApplication.getInstance().getOptions(R.mipmap.avatar_default));
        ((TextView) baseHolder.getView(R.id.tv_name)).setText(temp.getName());
        ((TextView) baseHolder.getView(R.id.tv_date)).setText("在读    "+temp.getCreate_time());
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

}
