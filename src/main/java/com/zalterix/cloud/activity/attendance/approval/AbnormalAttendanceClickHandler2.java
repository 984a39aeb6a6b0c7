package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Second click listener for this activity, calling onAuditClick. It is separate from the
 * access$2400 path.
 */
final class AbnormalAttendanceClickHandler2 implements View.OnClickListener {
  private final AbnormalAttendanceInfoActivtiy activity;

  private AbnormalAttendanceClickHandler2(AbnormalAttendanceInfoActivtiy activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AbnormalAttendanceInfoActivtiy activity) {
    return new AbnormalAttendanceClickHandler2(activity);
  }

  @Override
  public void onClick(View view) {
    AbnormalAttendanceInfoActivtiy.onAuditClick(activity, view);
  }
}
