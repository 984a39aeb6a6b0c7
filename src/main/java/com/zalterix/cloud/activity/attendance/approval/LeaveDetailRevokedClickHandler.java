package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Second click listener for the leave detail screen. Clicks go to onRevokedClick with the clicked
 * view.
 */
final class LeaveDetailClickHandler2 implements View.OnClickListener {
  private final LeaveDetailActivtiy activity;

  private LeaveDetailClickHandler2(LeaveDetailActivtiy activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(LeaveDetailActivtiy activity) {
    return new LeaveDetailClickHandler2(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onRevokedClick(view);
  }
}
