/*
 * Can be built only through create, because the constructor is private. Each instance is tied to
 * the single activity it was given and passes that activity on to the static handler.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to AppealApplicationActivity.onForgetEndReduceClick with the tapped view.
 */
final class AppealApplicationForgetEndReduceClickListener implements View.OnClickListener {
  /**
   * Set once and final, so clicks never reach a different activity.
   */
  private final AppealApplicationActivity activity;

  private AppealApplicationForgetEndReduceClickListener(AppealApplicationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AppealApplicationActivity activity) {
    return new AppealApplicationForgetEndReduceClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    AppealApplicationActivity.onForgetEndReduceClick(activity, view);
  }
}
