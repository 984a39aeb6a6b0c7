package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards every click to VacationDetailActivity.onAuditClick with the tapped view, keeping the
 * activity referenced while registered.
 */
final class VacationDetailAuditClickListener implements View.OnClickListener {
  private final VacationDetailActivity activity;

  private VacationDetailAuditClickListener(VacationDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(VacationDetailActivity activity) {
    return new VacationDetailAuditClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onAuditClick(view);
  }
}
