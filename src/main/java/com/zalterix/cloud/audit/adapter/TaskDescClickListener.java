/*
 * Forwards a click on one TaskAuditManagerAdapter row's task description to the adapter's item
 * callback, using the position fixed at creation.
 */
package com.zalterix.cloud.audit.adapter;

import android.view.View;

final class TaskDescClickListener implements View.OnClickListener {
    private final TaskAuditManagerAdapter adapter;
    private final int position;

    private TaskDescClickListener(TaskAuditManagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The callback is read at click time, so one set after binding still gets clicks; while it
        // is null the click does nothing.
        if(adapter.itemClickListener != null){
            adapter.itemClickListener.onItemClick(position);
        }
    }
    public static View.OnClickListener create (TaskAuditManagerAdapter adapter, int position){
        return new TaskDescClickListener(adapter,position);
    }
}
