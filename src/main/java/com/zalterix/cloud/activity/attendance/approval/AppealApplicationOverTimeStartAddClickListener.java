/*
 * Can be built only through create, because the constructor is private. On each click it calls the
 * static start-time add handler with the bound activity first and the tapped view second.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to AppealApplicationActivity.onOverTimeStartAddClick with the tapped view.
 */
final class AppealApplicationOverTimeStartAddClickListener implements View.OnClickListener {
  /**
   * Final reference to the activity, set only in the constructor.
   */
  private final AppealApplicationActivity activity;

  private AppealApplicationOverTimeStartAddClickListener(AppealApplicationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AppealApplicationActivity activity) {
    return new AppealApplicationOverTimeStartAddClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    AppealApplicationActivity.onOverTimeStartAddClick(activity, view);
  }
}
