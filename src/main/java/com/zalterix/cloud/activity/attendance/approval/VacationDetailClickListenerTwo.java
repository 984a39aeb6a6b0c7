package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards every click to VacationDetailActivity.access$2500 with the tapped view, keeping the
 * activity referenced.
 */
final class VacationDetailClickListenerTwo implements View.OnClickListener {
  private final VacationDetailActivity activity;

  private VacationDetailClickListenerTwo(VacationDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(VacationDetailActivity activity) {
    return new VacationDetailClickListenerTwo(activity);
  }

  @Override
  public void onClick(View view) {
    VacationDetailActivity.access$2500(activity, view);
  }
}
