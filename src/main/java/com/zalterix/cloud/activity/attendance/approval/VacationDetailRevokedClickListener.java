package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards every click to VacationDetailActivity.onRevokedClick with the tapped view, keeping the
 * activity referenced.
 */
final class VacationDetailRevokedClickListener implements View.OnClickListener {
  private final VacationDetailActivity activity;

  private VacationDetailRevokedClickListener(VacationDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(VacationDetailActivity activity) {
    return new VacationDetailRevokedClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onRevokedClick(view);
  }
}
