package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to onRemindersClick. This class only passes the click on; all behaviour lives in the
 * activity.
 */
final class LeaveDetailClickHandler implements View.OnClickListener {
  private final LeaveDetailActivtiy activity;

  private LeaveDetailClickHandler(LeaveDetailActivtiy activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(LeaveDetailActivtiy activity) {
    return new LeaveDetailClickHandler(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onRemindersClick(view);
  }
}
