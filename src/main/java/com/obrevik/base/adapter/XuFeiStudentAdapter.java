/*
 * Binds student picker rows, each showing a rounded avatar loaded from the record's image URL with
 * a default placeholder, plus the student's name.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.XuFee;
import com.obrevik.base.view.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class XuFeiStudentAdapter extends BaseRecycleAdapter<XuFee<XuFee.Student>.Student> {
    int layoutId = R.layout.listitem_student;

    private Context mContext;

    public XuFeiStudentAdapter(Context mContext, ArrayList<XuFee<XuFee.Student>.Student> data) {
        super(data);
        this.mContext = mContext;

    }

    @Override
    protected void bindData(BaseViewHolder baseHolder, int position) {
        RoundedImageView avatar=baseHolder.getView(R.id.iv_avatar);
        // A radius of 100 is applied to the avatar view on every bind, before the image is
        // requested.
        avatar.setCornerRadius(100);
        XuFee.Student  temp=datas.get(position);
        // ImageLoader loads the image from the URL; if none can be shown, the options fall back to
        // the default avatar resource.
        ImageLoader.getInstance().displayImage(temp.getImage(),avatar, BaseApplication.getInstance().getOptions(R.mipmap.avatar_default));
        ((TextView) baseHolder.getView(R.id.tv_name)).setText(temp.getName());
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

}
