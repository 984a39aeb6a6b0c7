/*
 * Turns a view click into a call of the activity's static onAuditClick, passing both the activity
 * fixed at creation and the tapped view.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Sends audit-button clicks to onAuditClick.
 */
final class AbnormalAttendanceAuditClickHandler implements View.OnClickListener {
  /**
   * Held for the listener's lifetime, which keeps the activity reachable while a view holds this
   * listener.
   */
  private final AbnormalAttendanceInfoActivtiy activity;

  private AbnormalAttendanceAuditClickHandler(AbnormalAttendanceInfoActivtiy activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AbnormalAttendanceInfoActivtiy activity) {
    return new AbnormalAttendanceAuditClickHandler(activity);
  }

  @Override
  public void onClick(View view) {
    AbnormalAttendanceInfoActivtiy.onAuditClick(activity, view);
  }
}
