package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to AppealApplicationActivity.onForgetEndReduceClick with the tapped view; class order and
 * target numbers differ here.
 */
final class AppealApplicationClickListenerTwo implements View.OnClickListener {
  private final AppealApplicationActivity activity;

  private AppealApplicationClickListenerTwo(AppealApplicationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AppealApplicationActivity activity) {
    return new AppealApplicationClickListenerTwo(activity);
  }

  @Override
  public void onClick(View view) {
    AppealApplicationActivity.onForgetEndReduceClick(activity, view);
  }
}
