package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to AppealApplicationActivity.onTimeClick with the tapped view; class order and
 * target numbers differ here.
 */
final class AppealApplicationClickListenerSix implements View.OnClickListener {
  private final AppealApplicationActivity activity;

  private AppealApplicationClickListenerSix(AppealApplicationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AppealApplicationActivity activity) {
    return new AppealApplicationClickListenerSix(activity);
  }

  @Override
  public void onClick(View view) {
    AppealApplicationActivity.onTimeClick(activity, view);
  }
}
