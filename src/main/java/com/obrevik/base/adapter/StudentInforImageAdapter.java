/*
 * Binds grid cells for a list of media URLs. URLs ending in mp4 or mov get a first-frame thumbnail
 * with a play icon; all other URLs load as plain images. Two image libraries share the same
 * ImageView: Glide draws video thumbnails and Universal Image Loader draws pictures. For that
 * reason each branch first stops the other library's work on that view.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseImageRecycleAdapter;
import com.obrevik.base.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Locale;

public class StudentInforImageAdapter extends BaseImageRecycleAdapter<String> {
    int layoutId = R.layout.listitem_image;
    private Context mContext;

    public StudentInforImageAdapter(Context context, ArrayList<String> datas) {
        super(datas);
        this.mContext = context;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        String info = datas.get(position);

        ImageView img = (ImageView) holder.getView(R.id.iv_image);
        ImageView iv_play = (ImageView) holder.getView(R.id.iv_play);
        // The check ignores case. "mp4" and "mov" in any case count as video.
        String lower = info.toLowerCase(Locale.ROOT);
        if (lower.endsWith("mp4")|| lower.endsWith("mov")){
            iv_play.setVisibility(View.VISIBLE);
            // A recycled view may still have a pending Universal Image Loader task from a picture
            // row; cancelling it keeps that picture from landing on top of the video frame.
            ImageLoader.getInstance().cancelDisplayTask(img);
            Glide.with(mContext)

                    .setDefaultRequestOptions(
                            new RequestOptions()
                                    .frame(0)
                                    .centerCrop()
                    )

                    .load(info)

                    .into(img);
        }else {
            // Clearing Glide's request keeps a late video frame from replacing the picture in a
            // recycled cell.
            Glide.with(mContext).clear(img);
            ImageLoader.getInstance().displayImage(info,img, BaseApplication.getInstance().getOptions(R.mipmap.img_default));
            iv_play.setVisibility(View.GONE);
        }


    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
