/*
 * Binds rows into item_taskaudit_list_manager_layout and sends clicks on both the task description
 * and content description views to one OnItemClickListener. Each view gets its own listener class
 * for this.
 */
package com.zalterix.cloud.audit.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;

import java.util.List;

/**
 * 任务巡店列表（部门管理者）adapter
 */
public class TaskAuditManagerAdapter extends BaseRecyclerAdapter<String>{
    public TaskAuditManagerAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_taskaudit_list_manager_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<String> list, int position) {
        holder.setText2(R.id.taskClassifyTextView,"");
        holder.setText2(R.id.taskTitleTextView,"");
        holder.setText2(R.id.taskContentTextView,"");
        // New listeners carry this bind's position. Both call the same onItemClick, so the
        // callback learns only the position and not which view was clicked.
        holder.setOnClickListener(R.id.taskDescTextView, TaskDescClickListener.create(this,position));
        holder.setOnClickListener(R.id.contentDescTextView, ContentDescClickListener.create(this,position));
    }



    public interface OnItemClickListener{
        void onItemClick(int position);
    }
    /**
     * Package-private so the listener classes in this package can read it at click time; while it
     * is null, clicks are ignored.
     */
    OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
