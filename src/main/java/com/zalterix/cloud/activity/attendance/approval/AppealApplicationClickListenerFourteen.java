package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to AppealApplicationActivity.onForgetEndAddClick with the tapped view; class order and
 * target numbers differ here.
 */
final class AppealApplicationClickListenerFourteen implements View.OnClickListener {
  private final AppealApplicationActivity activity;

  private AppealApplicationClickListenerFourteen(AppealApplicationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AppealApplicationActivity activity) {
    return new AppealApplicationClickListenerFourteen(activity);
  }

  @Override
  public void onClick(View view) {
    AppealApplicationActivity.onForgetEndAddClick(activity, view);
  }
}
