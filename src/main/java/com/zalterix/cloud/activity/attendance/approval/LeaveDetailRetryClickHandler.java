/*
 * Can be built only through create, because the constructor is private. Each click becomes a
 * static call with the bound activity and the tapped view.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Sends the state view's retry clicks to onRetryClick.
 */
final class LeaveDetailRetryClickHandler implements View.OnClickListener {
  /**
   * Set once and final, so retries always go to the same activity.
   */
  private final LeaveDetailActivtiy activity;

  private LeaveDetailRetryClickHandler(LeaveDetailActivtiy activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(LeaveDetailActivtiy activity) {
    return new LeaveDetailRetryClickHandler(activity);
  }

  @Override
  public void onClick(View view) {
    LeaveDetailActivtiy.onRetryClick(activity, view);
  }
}
