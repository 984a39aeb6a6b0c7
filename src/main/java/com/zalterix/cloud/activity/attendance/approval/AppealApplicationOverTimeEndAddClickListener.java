/*
 * Can be built only through create, because the constructor is private. It holds one activity and
 * passes that activity and the clicked view to the static end-time add handler.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to AppealApplicationActivity.onOverTimeEndAddClick with the tapped view.
 */
final class AppealApplicationOverTimeEndAddClickListener implements View.OnClickListener {
  /**
   * Set once in the constructor and final from then on.
   */
  private final AppealApplicationActivity activity;

  private AppealApplicationOverTimeEndAddClickListener(AppealApplicationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AppealApplicationActivity activity) {
    return new AppealApplicationOverTimeEndAddClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    AppealApplicationActivity.onOverTimeEndAddClick(activity, view);
  }
}
