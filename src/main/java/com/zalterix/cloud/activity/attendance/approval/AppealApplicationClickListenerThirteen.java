package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to AppealApplicationActivity.onForgetStartReduceClick with the tapped view; class order and
 * target numbers differ here.
 */
final class AppealApplicationClickListenerThirteen implements View.OnClickListener {
  private final AppealApplicationActivity activity;

  private AppealApplicationClickListenerThirteen(AppealApplicationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AppealApplicationActivity activity) {
    return new AppealApplicationClickListenerThirteen(activity);
  }

  @Override
  public void onClick(View view) {
    AppealApplicationActivity.onForgetStartReduceClick(activity, view);
  }
}
