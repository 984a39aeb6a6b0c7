/*
 * Generic RecyclerView adapter over a list of items, where a subclass supplies one layout id and a
 * convert step that fills a BaseViewHolder. onCreateViewHolder inflates getLayoutId for every view
 * type. onBindViewHolder casts the holder back to BaseViewHolder, runs convert with the whole list
 * and the position, and then attaches a ViewClickListener that reports taps to the listener set
 * through setOnItemClickListener. List changes go through addAll, setItems and clear, each ending
 * with notifyDataSetChanged.
 */
package com.zalterix.cloud.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础的RecyclerViewAdapter，使用此类时需要实现两个抽象方法：getLayoutId和convert
 * @param <T>
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {

    protected LayoutInflater inflater;

    public List<T> items;

    public Context context;

    OnItemClickListener itemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType){
        return BaseViewHolder.create(context, parent, getLayoutId());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
    /**
     * item布局
     * @return
     */
    public abstract int getLayoutId();


    /**
     * 给item赋值操作
     * @param holder
     * @param data
     */
    public abstract void convert(BaseViewHolder holder, List<T> data, final int position);

    public void bindItemView(BaseViewHolder holder, int position) {
        convert(holder, items, position);
        // The click listener is replaced on every bind. It asks the holder for its position at tap
        // time rather than keeping this position.
        holder.getItemView().setOnClickListener(ViewClickListener.create(this,holder));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((BaseViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void addAll(List<T> data) {
        if (items != null && data != null && !data.isEmpty()) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setItems(List<T> items){
        // The reference is swapped only when both the current and the new list are non-null. The
        // passed list itself is kept, so later changes the caller makes to it show up after the
        // next notify.
        if (this.items != null && items != null){
            this.items = items;
        }
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }


    public interface OnItemClickListener{
        public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }
}
