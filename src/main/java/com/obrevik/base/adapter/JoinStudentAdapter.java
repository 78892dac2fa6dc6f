/*
 * Shows DaKaJoin entries, one student per row. Each row loads the student's head image into a
 * rounded avatar and shows the name and a labelled count. Taps on the see button go to ok with the
 * bound position.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.R;
import com.obrevik.base.model.DaKaJoin;
import com.obrevik.base.view.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class JoinStudentAdapter extends BaseRecycleAdapter<DaKaJoin.Infor> {
    int layoutId= R.layout.listitem_student_join;
    private Context mContext;

    public JoinStudentAdapter(Context mContext, ArrayList<DaKaJoin.Infor> datas) {
        super(datas);
        this.mContext=mContext;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        ((RoundedImageView)holder.getView(R.id.iv_avatar)).setCornerRadius(100);
        DaKaJoin.Infor infor=datas.get(position);
        // Universal Image Loader loads the image asynchronously, using options built around the
        // default avatar resource. The corner radius of 100 is set on the view before loading.
        ImageLoader.getInstance().displayImage(infor.getHeade_image(), ((RoundedImageView)holder.getView(R.id.iv_avatar)), BaseApplication.getInstance().getOptions(R.mipmap.avatar_default));
        ((TextView)holder.getView(R.id.tv_name)).setText(infor.getStuden_name());
        ((TextView)holder.getView(R.id.tv_count)).setText("打卡次数/要求次数："+infor.getCount());
        holder.getView(R.id.tv_see).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ok(position);
            }
        });



    }

    /**
     * Empty hook, so taps on the see button have no effect unless a subclass overrides it.
     */
    public  void ok(int position){

    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

}
