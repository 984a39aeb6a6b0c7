/*
 * Binds each String row into item_task_audit_list_layout, passing an empty string through setText2
 * to the name, start-time and end-time views.
 */
package com.zalterix.cloud.audit.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;

import java.util.List;

/**
 * 审核列表adapter
 */
public class TaskAuditListAdapter extends BaseRecyclerAdapter<String>{
    public TaskAuditListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_task_audit_list_layout;
    }
    /**
     * TaskAuditTransferAdapter uses the same layout and ids, and adds its label and transfer
     * button.
     */
    @Override
    public void convert(BaseViewHolder holder, List<String> list, int position) {
        holder.setText2(R.id.auditNameTextView,"");
        holder.setText2(R.id.startTimeTextView,"");
        holder.setText2(R.id.endTimeTextView,"");
    }
}
