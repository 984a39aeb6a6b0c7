/*
 * Can be built only through create, because the constructor is private. It passes the stored
 * activity and the tapped view to a static handler on the activity class on each click.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to AppealApplicationActivity.onForgetReAddClick with the tapped view.
 */
final class AppealApplicationForgetReAddClickListener implements View.OnClickListener {
  /**
   * Set once and final, so it keeps the activity reachable while registered.
   */
  private final AppealApplicationActivity activity;

  private AppealApplicationForgetReAddClickListener(AppealApplicationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AppealApplicationActivity activity) {
    return new AppealApplicationForgetReAddClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    AppealApplicationActivity.onForgetReAddClick(activity, view);
  }
}
