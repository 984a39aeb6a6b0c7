package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Fourth click listener, calling onRetryClick. Every call to create makes a new instance.
 */
final class LeaveDetailClickHandler4 implements View.OnClickListener {
  private final LeaveDetailActivtiy activity;

  private LeaveDetailClickHandler4(LeaveDetailActivtiy activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(LeaveDetailActivtiy activity) {
    return new LeaveDetailClickHandler4(activity);
  }

  @Override
  public void onClick(View view) {
    LeaveDetailActivtiy.onRetryClick(activity, view);
  }
}
