/*
 * Click handler that forwards every click, with its view and the LeaveShiftsActivtiy captured in
 * create, to the static LeaveShiftsActivtiy.onLeaveShiftsClick.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class LeaveShiftsClickListener implements View.OnClickListener {
  private final LeaveShiftsActivtiy activity;

  private LeaveShiftsClickListener(LeaveShiftsActivtiy activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(LeaveShiftsActivtiy activity) {
    return new LeaveShiftsClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    LeaveShiftsActivtiy.onLeaveShiftsClick(this.activity, view);
  }
}
