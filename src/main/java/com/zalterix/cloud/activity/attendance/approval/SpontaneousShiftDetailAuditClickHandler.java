package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Sends each click to auditClick with the clicked view. The private constructor leaves create as
 * the only entry point.
 */
final class SpontaneousShiftDetailAuditClickHandler implements View.OnClickListener {
  private final SpontaneousShiftDetailActivity activity;

  private SpontaneousShiftDetailAuditClickHandler(SpontaneousShiftDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(SpontaneousShiftDetailActivity activity) {
    return new SpontaneousShiftDetailAuditClickHandler (activity);
  }

  @Override
  public void onClick(View view) {
    activity.auditClick(view);
  }
}
