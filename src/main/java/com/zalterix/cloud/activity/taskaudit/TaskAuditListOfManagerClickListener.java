/*
 * Adapts View.OnClickListener to the manager audit list screen: create wraps one activity, and a
 * click on any view registered with the result goes, with that activity, to its static
 * handlePreviewClick.
 */
package com.zalterix.cloud.activity.taskaudit;

import android.view.View;

final class TaskAuditListOfManagerClickListener implements View.OnClickListener {
  private final TaskAuditListOfManagerActivity activity;

  private TaskAuditListOfManagerClickListener(TaskAuditListOfManagerActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(TaskAuditListOfManagerActivity activity) {
    return new TaskAuditListOfManagerClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    TaskAuditListOfManagerActivity.handlePreviewClick(activity, v);
  }
}
