package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to AppealApplicationActivity.onForgetReReduceClick with the tapped view; class order and
 * target numbers differ here.
 */
final class AppealApplicationClickListenerFour implements View.OnClickListener {
  private final AppealApplicationActivity activity;

  private AppealApplicationClickListenerFour(AppealApplicationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AppealApplicationActivity activity) {
    return new AppealApplicationClickListenerFour(activity);
  }

  @Override
  public void onClick(View view) {
    AppealApplicationActivity.onForgetReReduceClick(activity, view);
  }
}
