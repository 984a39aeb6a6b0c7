/*
 * Edits a list of score strings with one ClearEditText per row. bindScoreHolder fills each row
 * from items and attaches a TextWatcher that writes every edit back into items at the bound
 * position, so getItems returns the edited values. setItems keeps the given list by reference, so
 * edits also land in the caller's list.
 */
package com.zalterix.cloud.audit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalterix.cloud.R;
import com.zalterix.cloud.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务评分设置适配器
 */
public class ScoreSetAdapter extends RecyclerView.Adapter{
    private Context context;
    private LayoutInflater inflater;
    public ScoreSetAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }
    /**
     * Starts empty, so the adapter shows no rows until setItems is called.
     */
    private List<String> items = new ArrayList<>();
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createScoreHolder(parent,viewType);
    }
    public ScoreEditHolder createScoreHolder (ViewGroup parent,int viewType){
        View view = inflater.inflate(R.layout.item_task_score_set_layout,null);
        ScoreEditHolder holder = new ScoreEditHolder(view);
        return holder;
    }
    /**
     * position is the index at bind time and the watcher keeps writing there, so a change in list
     * size needs a rebind, which setItems triggers through notifyDataSetChanged.
     */
    public void bindScoreHolder(ScoreEditHolder holder,final int position){
        // 复用的holder先移除旧监听，避免写入之前绑定的位置
        if (holder.textWatcher != null) {
            holder.scoreEditText.removeTextChangedListener(holder.textWatcher);
        }
        // The text is set before the new watcher is added, so this programmatic change does not
        // echo back into items.
        holder.scoreEditText.setText(items.get(position));
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This call needs a mutable list; an unmodifiable one passed to setItems throws
                // UnsupportedOperationException on the first edit.
                items.set(position,s.toString());
            }
        };
        holder.scoreEditText.addTextChangedListener(holder.textWatcher);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindScoreHolder((ScoreEditHolder)holder,position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        // A null list makes getItemCount throw NullPointerException.
        this.items = items;
        notifyDataSetChanged();
    }
    /*-------------------------------------------------------*/
    /*---------------------ViewHolder区 -----------------------*/
    /*-------------------------------------------------------*/
    public class ScoreEditHolder extends RecyclerView.ViewHolder{
        private ClearEditText scoreEditText;
        /**
         * Kept on the holder so that the next bind can remove it before adding its own.
         */
        private TextWatcher textWatcher;
        public ScoreEditHolder(View itemView) {
            super(itemView);
            scoreEditText = (ClearEditText)itemView.findViewById(R.id.scoreEditText);
        }
    }
}
