package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to AppealApplicationActivity.onOverTimeEndAddClick with the tapped view; class order and
 * target numbers differ here.
 */
final class AppealApplicationClickListenerEight implements View.OnClickListener {
  private final AppealApplicationActivity activity;

  private AppealApplicationClickListenerEight(AppealApplicationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AppealApplicationActivity activity) {
    return new AppealApplicationClickListenerEight(activity);
  }

  @Override
  public void onClick(View view) {
    AppealApplicationActivity.onOverTimeEndAddClick(activity, view);
  }
}
