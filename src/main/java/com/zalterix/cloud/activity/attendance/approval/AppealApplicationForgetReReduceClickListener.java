/*
 * Can be built only through create, because the constructor is private. Each click becomes a
 * static call that takes the bound activity and the view that received the click.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to AppealApplicationActivity.onForgetReReduceClick with the tapped view.
 */
final class AppealApplicationForgetReReduceClickListener implements View.OnClickListener {
  /**
   * Final reference to the activity, assigned only in the constructor.
   */
  private final AppealApplicationActivity activity;

  private AppealApplicationForgetReReduceClickListener(AppealApplicationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AppealApplicationActivity activity) {
    return new AppealApplicationForgetReReduceClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    AppealApplicationActivity.onForgetReReduceClick(activity, view);
  }
}
