/*
 * Bridges a View click to the leave detail activity: create wraps the activity, and each onClick
 * calls it at once.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Sends revoked-button clicks to onRevokedClick with the clicked view.
 */
final class LeaveDetailRevokedClickHandler implements View.OnClickListener {
  /**
   * Held strongly, so the activity stays reachable while a view keeps this listener.
   */
  private final LeaveDetailActivtiy activity;

  private LeaveDetailRevokedClickHandler(LeaveDetailActivtiy activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(LeaveDetailActivtiy activity) {
    return new LeaveDetailRevokedClickHandler(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onRevokedClick(view);
  }
}
