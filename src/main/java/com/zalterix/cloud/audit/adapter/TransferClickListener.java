/*
 * Forwards a click on one TaskAuditTransferAdapter row's transfer button to the adapter's transfer
 * callback, using the position fixed at creation.
 */
package com.zalterix.cloud.audit.adapter;

import android.view.View;

final class TransferClickListener implements View.OnClickListener{
    private final TaskAuditTransferAdapter adapter;
    private final int position;

    private TransferClickListener(TaskAuditTransferAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The callback is read at click time, so one set after binding still gets clicks; while it
        // is null the click does nothing.
        if(adapter.transferListener != null){
            adapter.transferListener.onTransfer(position);
        }
    }
    public static View.OnClickListener create (TaskAuditTransferAdapter adapter, int position){
        return new TransferClickListener(adapter,position);
    }
}
