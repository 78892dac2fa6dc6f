/*
 * Feeds a youth Banner carousel. Each page is an ImageView inflated from banner_image and wrapped
 * in an ImageHolder, and Glide loads the Banner's image URL into it. updateData replaces the list
 * contents in place.
 */
package com.obrevik.base.adapter;

import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obrevik.base.R;
import com.obrevik.base.model.Banner;
import com.obrevik.base.model.ImageHolder;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

/**
 * Description: 图片轮播
 */
public class BannerImageAdapter extends BannerAdapter<Banner, ImageHolder> {

    public BannerImageAdapter(List<Banner> datas) {
        super(datas);
    }

    public void updateData(List<Banner> data) {
        // Clearing and refilling mDatas keeps the list instance the base adapter holds, and
        // notifyDataSetChanged then makes the carousel rebind every page.
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.banner_image);

        // Rounding with radius 20 is applied only on Lollipop and newer, so on older devices the
        // image keeps square corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BannerUtils.setBannerRound(imageView, 20);
        }
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, Banner data, int position, int size) {
        // The loading drawable serves as a thumbnail until the URL image arrives; position and
        // size are not used.
        Glide.with(holder.itemView)
                .load(data.getImgurl())
                .thumbnail(Glide.with(holder.itemView).load(R.drawable.loading))
                .into(holder.imageView);
    }
}
