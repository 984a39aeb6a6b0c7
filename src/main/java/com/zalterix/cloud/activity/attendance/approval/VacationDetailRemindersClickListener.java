package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards every click to VacationDetailActivity.onRemindersClick with the tapped view, keeping the
 * activity referenced.
 */
final class VacationDetailRemindersClickListener implements View.OnClickListener {
  private final VacationDetailActivity activity;

  private VacationDetailRemindersClickListener(VacationDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(VacationDetailActivity activity) {
    return new VacationDetailRemindersClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onRemindersClick(view);
  }
}
