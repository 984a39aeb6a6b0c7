package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to submit. The clicked view is the only event data passed on.
 */
final class LeaveFormClickHandler implements View.OnClickListener {
  private final LeaveFormActivity activity;

  private LeaveFormClickHandler(LeaveFormActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(LeaveFormActivity activity) {
    return new LeaveFormClickHandler(activity);
  }

  @Override
  public void onClick(View view) {
    activity.submit();
  }
}
