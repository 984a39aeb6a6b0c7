package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to AppealApplicationActivity.onForgetReAddClick with the tapped view; class order and
 * target numbers differ here.
 */
final class AppealApplicationClickListenerThree implements View.OnClickListener {
  private final AppealApplicationActivity activity;

  private AppealApplicationClickListenerThree(AppealApplicationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AppealApplicationActivity activity) {
    return new AppealApplicationClickListenerThree(activity);
  }

  @Override
  public void onClick(View view) {
    AppealApplicationActivity.onForgetReAddClick(activity, view);
  }
}
