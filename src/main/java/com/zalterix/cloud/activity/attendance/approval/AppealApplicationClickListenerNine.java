package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to AppealApplicationActivity.onOverTimeEndReduceClick with the tapped view; class order and
 * target numbers differ here.
 */
final class AppealApplicationClickListenerNine implements View.OnClickListener {
  private final AppealApplicationActivity activity;

  private AppealApplicationClickListenerNine(AppealApplicationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AppealApplicationActivity activity) {
    return new AppealApplicationClickListenerNine(activity);
  }

  @Override
  public void onClick(View view) {
    AppealApplicationActivity.onOverTimeEndReduceClick(activity, view);
  }
}
