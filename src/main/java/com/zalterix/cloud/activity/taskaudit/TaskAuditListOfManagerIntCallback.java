/*
 * Bridges the manager audit adapter's position-only item callback to the activity. create binds
 * one activity, and onItemClick forwards only the clicked position, with that activity, to its
 * static handleItemClick.
 */
package com.zalterix.cloud.activity.taskaudit;

import com.zalterix.cloud.audit.adapter.TaskAuditManagerAdapter;

final class TaskAuditListOfManagerIntCallback
        implements TaskAuditManagerAdapter.OnItemClickListener {
  private final TaskAuditListOfManagerActivity activity;

  private TaskAuditListOfManagerIntCallback(TaskAuditListOfManagerActivity activity) {
    this.activity = activity;
  }

  public static TaskAuditManagerAdapter.OnItemClickListener create(
      TaskAuditListOfManagerActivity activity) {
    return new TaskAuditListOfManagerIntCallback(activity);
  }

  @Override
  public void onItemClick(int position) {
    TaskAuditListOfManagerActivity.handleItemClick(activity, position);
  }
}
