/*
 * Base adapter for image grids. The cell count follows datas, and each cell inflates the subclass
 * layout. onBindViewHolder hands the cell to bindData, then attaches a click listener that reports
 * the bound position to the single OnItemClickListener. The holder caches views by id, so repeated
 * binds skip findViewById.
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
 * 图片/视频九宫格适配器基类：子类给出格子布局和 bindData；点击格子回调 OnItemClickListener。
 */
public abstract class BaseImageRecycleAdapter<T> extends RecyclerView.Adapter<BaseImageRecycleAdapter.BaseViewHolder> {

    /**
     * Held by reference, not copied; after changing the list, the caller must notify the adapter.
     */
    protected ArrayList<T> datas;

    private OnItemClickListener onItemClickListener;

    public BaseImageRecycleAdapter(ArrayList<T> datas) {
        this.datas = datas;
    }

    protected abstract void bindData(BaseViewHolder holder, int position);

    public abstract int getLayoutId();

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells instead of failing.
        return datas == null ? 0 : datas.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        bindData(holder, position);
        // A new listener is set on every bind, replacing the one left on a recycled cell. The
        // position it reports is the one captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Clicks are ignored before setOnItemClickListener is called, or after it is
                    // set to null.
                    onItemClickListener.onClick(position);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T getView(int id) {
            // An id missing from the cell is cached as null and looked up again on the next call.
            // Because the cast is unchecked, a wrong target type fails with ClassCastException at
            // the caller's assignment.
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (T) view;
        }
    }
}
