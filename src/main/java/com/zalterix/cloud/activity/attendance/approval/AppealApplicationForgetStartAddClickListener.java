/*
 * Can be built only through create, because the constructor is private. Each instance is bound to
 * one activity and hands it, with the tapped view, to the static add handler.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to AppealApplicationActivity.onForgetStartAddClick with the tapped view.
 */
final class AppealApplicationForgetStartAddClickListener implements View.OnClickListener {
  /**
   * Set once and final, so the target activity cannot change after create.
   */
  private final AppealApplicationActivity activity;

  private AppealApplicationForgetStartAddClickListener(AppealApplicationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AppealApplicationActivity activity) {
    return new AppealApplicationForgetStartAddClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    AppealApplicationActivity.onForgetStartAddClick(activity, view);
  }
}
