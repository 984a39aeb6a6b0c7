package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to AppealApplicationActivity.onForgetStartAddClick with the tapped view; class order and
 * target numbers differ here.
 */
final class AppealApplicationClickListenerTwelve implements View.OnClickListener {
  private final AppealApplicationActivity activity;

  private AppealApplicationClickListenerTwelve(AppealApplicationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AppealApplicationActivity activity) {
    return new AppealApplicationClickListenerTwelve(activity);
  }

  @Override
  public void onClick(View view) {
    AppealApplicationActivity.onForgetStartAddClick(activity, view);
  }
}
