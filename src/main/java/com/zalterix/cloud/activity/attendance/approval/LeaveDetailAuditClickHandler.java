/*
 * Unlike most listeners here, this one calls an instance method on the activity, passing along the
 * clicked view.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Sends audit-button clicks to onAuditClick with the clicked view.
 */
final class LeaveDetailAuditClickHandler implements View.OnClickListener {
  /**
   * Final reference, kept reachable while a view holds this listener.
   */
  private final LeaveDetailActivtiy activity;

  private LeaveDetailAuditClickHandler(LeaveDetailActivtiy activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(LeaveDetailActivtiy activity) {
    return new LeaveDetailAuditClickHandler(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onAuditClick(view);
  }
}
