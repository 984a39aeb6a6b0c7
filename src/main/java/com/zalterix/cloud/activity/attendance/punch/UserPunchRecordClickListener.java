/*
 * Retry listener that ignores the clicked view and reruns loadAttendanceTimeList with the
 * activity's presenter, userId, storeId and date. These are read at click time, not copied at
 * creation.
 */
package com.zalterix.cloud.activity.attendance.punch;

import android.view.View;

final class UserPunchRecordClickListener implements View.OnClickListener {
  private final UserPunchRecordActivtiy activity;

  private UserPunchRecordClickListener(UserPunchRecordActivtiy activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(UserPunchRecordActivtiy activity) {
    return new UserPunchRecordClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.presenter.loadAttendanceTimeList(activity.userId, activity.storeId, activity.date);
  }
}
