/*
 * Can be built only through create, because the constructor is private. It keeps one activity and
 * forwards it, together with the clicked view, to the static start-time reduce handler.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to AppealApplicationActivity.onOverTimeStartReduceClick with the tapped view.
 */
final class AppealApplicationOverTimeStartReduceClickListener implements View.OnClickListener {
  /**
   * Set once and final, so the listener always targets the same activity.
   */
  private final AppealApplicationActivity activity;

  private AppealApplicationOverTimeStartReduceClickListener(AppealApplicationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AppealApplicationActivity activity) {
    return new AppealApplicationOverTimeStartReduceClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    AppealApplicationActivity.onOverTimeStartReduceClick(activity, view);
  }
}
