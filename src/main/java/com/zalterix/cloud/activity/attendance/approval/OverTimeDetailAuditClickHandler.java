/*
 * Sends each click from the view it is attached to into the activity's auditClick, with the
 * clicked view as the argument.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

final class OverTimeDetailAuditClickHandler implements View.OnClickListener {
  private final OverTimeDetailActivity activity;

  private OverTimeDetailAuditClickHandler(OverTimeDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so instances come only from here, and each call returns a fresh
   * listener.
   */
  public static View.OnClickListener create(OverTimeDetailActivity activity) {
    return new OverTimeDetailAuditClickHandler (activity);
  }

  @Override
  public void onClick(View view) {
    activity.auditClick(view);
  }
}
