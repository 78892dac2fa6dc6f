/*
 * Base adapter for lists that can replace an empty list with a single placeholder row. showEmpty
 * decides both the row count and the view type. While it holds there is exactly one TYPE_EMPTY
 * row, filled by bindEmptyData; otherwise rows follow datas and go to bindData, with a click
 * listener that reports the position. Both types inflate the same row layout.
 */
package com.obrevik.base;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * 列表适配器基类：子类给出行布局和 bindData；点击整行回调 OnItemClickListener。
 * 列表为空且设置了 empty 时显示一行空提示：用同一行布局，由子类的 bindEmptyData 填写。
 */
public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<BaseRecycleAdapter.BaseViewHolder> {

    /**
     * Two view types keep placeholder holders and item holders in separate recycle pools, even
     * though they share a layout.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_EMPTY = 1;

    protected ArrayList<T> datas;

    /**
     * 空列表提示文字；为 null 时空列表不显示任何行
     */
    public String empty;

    private OnItemClickListener onItemClickListener;

    public BaseRecycleAdapter(ArrayList<T> datas) {
        this.datas = datas;
    }

    protected abstract void bindData(BaseViewHolder holder, int position);

    public abstract int getLayoutId();

    public void bindEmptyData(BaseViewHolder holder, int position) {
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private boolean showEmpty() {
        // Worked cases: empty set and zero items gives one placeholder row; empty null gives zero
        // rows; empty set and three items gives three normal rows.
        return empty != null && (datas == null || datas.size() == 0);
    }

    @Override
    public int getItemCount() {
        if (showEmpty()) {
            return 1;
        }
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type does not depend on position, because the placeholder is the only row whenever
        // it is shown.
        return showEmpty() ? TYPE_EMPTY : TYPE_ITEM;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_EMPTY) {
            // Clears any listener a recycled item holder still carries, so tapping the placeholder
            // does nothing.
            holder.itemView.setOnClickListener(null);
            bindEmptyData(holder, position);
            return;
        }
        bindData(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    /**
     * Same view cache as in BaseImageRecycleAdapter: each id is found once per holder and cast
     * unchecked to the caller's type.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (T) view;
        }
    }
}
