package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to AppealApplicationActivity.onDecreaseReAddClick with the tapped view; class order and
 * target numbers differ here.
 */
final class AppealApplicationClickListenerTen implements View.OnClickListener {
  private final AppealApplicationActivity activity;

  private AppealApplicationClickListenerTen(AppealApplicationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AppealApplicationActivity activity) {
    return new AppealApplicationClickListenerTen(activity);
  }

  @Override
  public void onClick(View view) {
    AppealApplicationActivity.onDecreaseReAddClick(activity, view);
  }
}
