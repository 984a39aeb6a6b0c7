package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Third click listener, calling onAuditClick. Each handler class is tied to exactly one target
 * method.
 */
final class LeaveDetailClickHandler3 implements View.OnClickListener {
  private final LeaveDetailActivtiy activity;

  private LeaveDetailClickHandler3(LeaveDetailActivtiy activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(LeaveDetailActivtiy activity) {
    return new LeaveDetailClickHandler3(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onAuditClick(view);
  }
}
