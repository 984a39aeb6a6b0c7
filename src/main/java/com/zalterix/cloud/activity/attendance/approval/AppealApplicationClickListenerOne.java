package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to AppealApplicationActivity.onOverTimeStartAddClick with the tapped view; the class number
 * does not follow the target number.
 */
final class AppealApplicationClickListenerOne implements View.OnClickListener {
  private final AppealApplicationActivity activity;

  private AppealApplicationClickListenerOne(AppealApplicationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AppealApplicationActivity activity) {
    return new AppealApplicationClickListenerOne(activity);
  }

  @Override
  public void onClick(View view) {
    AppealApplicationActivity.onOverTimeStartAddClick(activity, view);
  }
}
