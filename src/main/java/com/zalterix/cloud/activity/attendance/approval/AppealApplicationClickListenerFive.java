package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to AppealApplicationActivity.showTypeDialog with the tapped view; class order and
 * target numbers differ here.
 */
final class AppealApplicationClickListenerFive implements View.OnClickListener {
  private final AppealApplicationActivity activity;

  private AppealApplicationClickListenerFive(AppealApplicationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AppealApplicationActivity activity) {
    return new AppealApplicationClickListenerFive(activity);
  }

  @Override
  public void onClick(View view) {
    activity.showTypeDialog();
  }
}
