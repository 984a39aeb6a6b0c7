package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Sends each click to auditClick with the clicked view. No state is kept beyond the activity.
 */
final class ShiftDetailAuditClickHandler implements View.OnClickListener {
  private final ShiftDetailActivity activity;

  private ShiftDetailAuditClickHandler(ShiftDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ShiftDetailActivity activity) {
    return new ShiftDetailAuditClickHandler (activity);
  }

  @Override
  public void onClick(View view) {
    activity.auditClick(view);
  }
}
