/*
 * RecyclerView holder whose whole item view is the image.
 */
package com.obrevik.base.model;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(View itemView) {
        super(itemView);
        // Throws ClassCastException unless the item's root view is an ImageView.
        imageView = (ImageView) itemView;
    }
}
