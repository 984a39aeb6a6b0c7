/*
 * Binds audit rows into item_task_audit_list_layout, the layout TaskAuditListAdapter also uses,
 * and makes the label and transfer button visible on each row. Clicks on the button reach
 * OnTransferListener with the row position through TransferClickListener.
 */
package com.zalterix.cloud.audit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.widget.LabelView;

import java.util.List;

/**
 * 审核任务列表转让adapter
 */
public class TaskAuditTransferAdapter extends BaseRecyclerAdapter<String>{
    public TaskAuditTransferAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_task_audit_list_layout;
    }

    public interface OnTransferListener{
        void onTransfer(int position);
    }
    /**
     * Package-private so TransferClickListener can read it at click time; while it is null,
     * transfer clicks do nothing.
     */
    OnTransferListener transferListener;

    @Override
    public void convert(BaseViewHolder holder, List<String> list, int position) {
        holder.setText2(R.id.auditNameTextView,"");
        holder.setText2(R.id.startTimeTextView,"");
        holder.setText2(R.id.endTimeTextView,"");

        LabelView labelView = (LabelView) holder.findView(R.id.labelView);
        Button transferButton = (Button) holder.findView(R.id.transferButton);
        labelView.setVisibility(View.VISIBLE);
        transferButton.setVisibility(View.VISIBLE);
        // A fresh listener carrying this bind's position replaces the button's previous one, so a
        // recycled row reports its current position.
        transferButton.setOnClickListener(TransferClickListener.create(this,position));
    }

    public void setTransferListener(OnTransferListener transferListener) {
        this.transferListener = transferListener;
    }
}
