/*
 * Connects the transfer adapter's OnTransferListener to the store-manager audit screen. The
 * instance from create holds one activity and hands each transfer position, with that activity, to
 * its static handleTransfer.
 */
package com.zalterix.cloud.activity.taskaudit;

import com.zalterix.cloud.audit.adapter.TaskAuditTransferAdapter;

final class TaskAuditOfStoreManagerIntCallback
        implements TaskAuditTransferAdapter.OnTransferListener {
  private final TaskAuditOfStoreManagerActivity activity;

  private TaskAuditOfStoreManagerIntCallback(TaskAuditOfStoreManagerActivity activity) {
    this.activity = activity;
  }

  public static TaskAuditTransferAdapter.OnTransferListener create(TaskAuditOfStoreManagerActivity activity) {
    return new TaskAuditOfStoreManagerIntCallback(activity);
  }

  @Override
  public void onTransfer(int position) {
    TaskAuditOfStoreManagerActivity.handleTransfer(activity, position);
  }
}
