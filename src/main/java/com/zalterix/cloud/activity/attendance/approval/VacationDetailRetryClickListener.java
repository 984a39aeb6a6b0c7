package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards every click to VacationDetailActivity.onRetryClick with the tapped view, keeping the
 * activity referenced.
 */
final class VacationDetailRetryClickListener implements View.OnClickListener {
  private final VacationDetailActivity activity;

  private VacationDetailRetryClickListener(VacationDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(VacationDetailActivity activity) {
    return new VacationDetailRetryClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    VacationDetailActivity.onRetryClick(activity, view);
  }
}
