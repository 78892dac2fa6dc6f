/*
 * Shows each URL of a flat string list as a grid cell. Video URLs get a play badge and a Glide
 * thumbnail, and any other URL is loaded as a still image with ImageLoader.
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

public class GoutongImageAdapter extends BaseImageRecycleAdapter<String> {
    private Context mContext;
    int layoutId = R.layout.listitem_image;

    public GoutongImageAdapter(Context context, ArrayList<String> datas) {
        super(datas);
        mContext = context;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position) {
        String path = datas.get(position);
        ImageView ivImage = (ImageView) holder.getView(R.id.iv_image);
        ImageView ivPlay = (ImageView) holder.getView(R.id.iv_play);
        // The suffix check is case-sensitive: "a.mp4" and "b.MOV" count as videos, while "c.MP4"
        // or "d.mov" fall to the image branch.
        if (path.endsWith("mp4")||path.endsWith("MOV")) {
            ivPlay.setVisibility(View.VISIBLE);
            // show the first frame of the video as its thumbnail
            Glide.with(mContext).setDefaultRequestOptions(
                    new RequestOptions()
                            .frame(0)
                            .centerCrop()
            )
                    .load(path)
                    .into(ivImage);
        } else {
            // Both branches set the play badge's visibility, so a recycled cell never keeps the
            // badge from a video it showed before.
            ImageLoader.getInstance().displayImage(path, ivImage, BaseApplication.getInstance().getOptions(R.mipmap.img_default));
            ivPlay.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
