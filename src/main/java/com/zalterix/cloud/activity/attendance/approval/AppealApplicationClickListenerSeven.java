package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to AppealApplicationActivity.onOverTimeStartReduceClick with the tapped view; class order and
 * target numbers differ here.
 */
final class AppealApplicationClickListenerSeven implements View.OnClickListener {
  private final AppealApplicationActivity activity;

  private AppealApplicationClickListenerSeven(AppealApplicationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AppealApplicationActivity activity) {
    return new AppealApplicationClickListenerSeven(activity);
  }

  @Override
  public void onClick(View view) {
    AppealApplicationActivity.onOverTimeStartReduceClick(activity, view);
  }
}
