/*
 * Adapts a click on any view to AbnormalAttendanceInfoActivtiy: each click is handed, with the
 * clicked view, to the static handleClick along with the activity captured by create.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

final class AbnormalAttendanceClickListener implements View.OnClickListener {
  private final AbnormalAttendanceInfoActivtiy activity;

  private AbnormalAttendanceClickListener(AbnormalAttendanceInfoActivtiy activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AbnormalAttendanceInfoActivtiy activity) {
    return new AbnormalAttendanceClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    AbnormalAttendanceInfoActivtiy.handleClick(activity, v);
  }
}
