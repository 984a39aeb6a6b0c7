/*
 * Unlike the neighbouring listeners, this one calls an instance method with no arguments, so the
 * tapped view is never passed on.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to AppealApplicationActivity.showTypeDialog.
 */
final class AppealApplicationTypeClickListener implements View.OnClickListener {
  /**
   * Set once and final, so the same activity shows the dialog on each click.
   */
  private final AppealApplicationActivity activity;

  private AppealApplicationTypeClickListener(AppealApplicationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AppealApplicationActivity activity) {
    return new AppealApplicationTypeClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.showTypeDialog();
  }
}
