/*
 * Fills one row per student entry with a rounded avatar, the student's name and an optional upload
 * time. Image loading goes through the shared ImageLoader, which uses the application's options.
 * There are no click handlers, so the adapter only displays data.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.HomewokStudent;
import com.obrevik.base.view.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class HomeworkInforStudentAdapter extends BaseRecycleAdapter<HomewokStudent.Infor> {


    private Context mContext;

    int layoutId = R.layout.listitem_student_homeworkinfor;

    public HomeworkInforStudentAdapter(Context context, ArrayList<HomewokStudent.Infor> models) {
        super(models);
        this.mContext = context;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) {
        HomewokStudent.Infor infor = datas.get(position);

        RoundedImageView iv_avatar = (RoundedImageView) holder.getView(R.id.iv_avatar);
        // A radius of 100 is large compared with a typical avatar, so the image shows with fully
        // rounded corners.
        iv_avatar.setCornerRadius(100);
        // The options carry avatar_default, which stands in while the image loads or when it is
        // missing.
        ImageLoader.getInstance().displayImage(infor.getImage(), iv_avatar, BaseApplication.getInstance().getOptions(R.mipmap.avatar_default));
        ((TextView) holder.getView(R.id.tv_name)).setText(infor.getName());
        // The date row is set to GONE rather than left empty when isNull reports no time, so it
        // takes no space. It is set back to VISIBLE otherwise, because recycled holders keep their
        // last visibility.
        if (!BaseActivity.isNull(infor.getTime())) {
            ((TextView) holder.getView(R.id.tv_date)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_date)).setText("上传时间: " + infor.getTime());
        } else {
            ((TextView) holder.getView(R.id.tv_date)).setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
