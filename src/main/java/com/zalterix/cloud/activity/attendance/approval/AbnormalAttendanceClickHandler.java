package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to onRevokedClick. The activity is the only state, so one instance can serve
 * several views.
 */
final class AbnormalAttendanceClickHandler implements View.OnClickListener {
  private final AbnormalAttendanceInfoActivtiy activity;

  private AbnormalAttendanceClickHandler(AbnormalAttendanceInfoActivtiy activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AbnormalAttendanceInfoActivtiy activity) {
    return new AbnormalAttendanceClickHandler(activity);
  }

  @Override
  public void onClick(View view) {
    AbnormalAttendanceInfoActivtiy.onRevokedClick(activity, view);
  }
}
