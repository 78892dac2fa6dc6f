/*
 * Uses GridImageBigAdapter's grid, add cell and delete handling unchanged, passing both
 * constructor arguments straight through.
 */
package com.obrevik.base.adapter;

import android.content.Context;

/**
 * 发布页的视频九宫格：格子、添加格和删除同 GridImageBigAdapter，缩略图取视频首帧
 */
public class GridVideoBigAdapter extends GridImageBigAdapter {

    public GridVideoBigAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        super(context, onAddPicClickListener);
    }
}
