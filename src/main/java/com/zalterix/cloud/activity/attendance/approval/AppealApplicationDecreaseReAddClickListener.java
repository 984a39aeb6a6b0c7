/*
 * Can be built only through create, because the constructor is private, and stays bound to one
 * AppealApplicationActivity, which it passes to the static handler on each click.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to AppealApplicationActivity.onDecreaseReAddClick with the tapped view.
 */
final class AppealApplicationDecreaseReAddClickListener implements View.OnClickListener {
  /**
   * Final, so a given instance always reports to the same activity.
   */
  private final AppealApplicationActivity activity;

  private AppealApplicationDecreaseReAddClickListener(AppealApplicationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AppealApplicationActivity activity) {
    return new AppealApplicationDecreaseReAddClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    AppealApplicationActivity.onDecreaseReAddClick(activity, view);
  }
}
