package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to AppealApplicationActivity.onDecreaseReReduceClick with the tapped view; class order and
 * target numbers differ here.
 */
final class AppealApplicationClickListenerEleven implements View.OnClickListener {
  private final AppealApplicationActivity activity;

  private AppealApplicationClickListenerEleven(AppealApplicationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AppealApplicationActivity activity) {
    return new AppealApplicationClickListenerEleven(activity);
  }

  @Override
  public void onClick(View view) {
    AppealApplicationActivity.onDecreaseReReduceClick(activity, view);
  }
}
