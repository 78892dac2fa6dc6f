/*
 * Drives a photo grid in which each selected LocalMedia gets a thumbnail cell with a delete badge,
 * followed by one add cell while fewer than selectMax items are chosen. getItemCount and
 * getItemViewType together decide where the add cell sits. Both cell kinds inflate the same
 * layout, and onBindViewHolder restyles it for each kind. Deleting edits the list in place,
 * redraws the grid and then calls the removeImg hook. Taps on a thumbnail go to
 * OnItemClickListener, and taps on the add cell go to onAddPicClickListener.
 */
package com.obrevik.base.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.obrevik.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布页的图片九宫格：已选图片逐格显示，每格右上角可删除；数量未满 selectMax 时末尾多一个添加格。
 * setList 传入的列表就是调用方的列表，删除直接改动它，之后再调用 removeImg 通知调用方。
 */
public class GridImageBigAdapter extends RecyclerView.Adapter<GridImageBigAdapter.ViewHolder> {

    /**
     * The add cell is the only position equal to list.size(); every lower position is a media
     * cell.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_MEDIA = 2;

    protected Context mContext;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Defaults to 9. setSelectMax only stores the value, so the grid shows a new cap on its next
     * refresh.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageBigAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        this.mContext = context;
        this.mOnAddPicClickListener = onAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * 删除第 index 个之后调用，默认不做事
     */
    public void removeImg(int index) {
    }

    @Override
    public int getItemCount() {
        // Example with a cap of 9: 4 items give 5 cells, the fifth being the add cell; 9 items
        // give 9 cells and no add cell, because position 9 is never reached.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == list.size() ? TYPE_ADD : TYPE_MEDIA;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not consulted: both kinds share one layout and differ only in what
        // onBindViewHolder sets.
        View view = LayoutInflater.from(mContext).inflate(R.layout.listitem_grid_media, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.iv_media.setImageResource(android.R.drawable.ic_input_add);
            // Scale type and badge visibility are set for both kinds, because a recycled holder
            // may have shown the other kind before.
            holder.iv_media.setScaleType(ImageView.ScaleType.CENTER);
            holder.iv_del.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        // Uses the compressed file when compression ran and left a non-empty path; otherwise the
        // original path is loaded.
        String path = media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())
                ? media.getCompressPath() : media.getPath();
        holder.iv_media.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(path).centerCrop().into(holder.iv_media);
        holder.iv_del.setVisibility(View.VISIBLE);
        holder.iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the holder's current adapter position rather than the bound position, which
                // goes stale after earlier deletions. NO_POSITION and out-of-range indexes are
                // ignored.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    // A full redraw lets the add cell reappear once the count drops below the cap.
                    // removeImg then receives the index the item had before it was removed.
                    notifyDataSetChanged();
                    removeImg(index);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                if (mItemClickListener != null && index != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(index, v);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_media;
        ImageView iv_del;

        public ViewHolder(View view) {
            super(view);
            iv_media = view.findViewById(R.id.iv_media);
            iv_del = view.findViewById(R.id.iv_del);
        }
    }
}
