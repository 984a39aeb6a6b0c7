/*
 * Can be built only through create, because the constructor is private. It holds one activity for
 * life and passes it to the static reduce handler together with the clicked view.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to AppealApplicationActivity.onDecreaseReReduceClick with the tapped view.
 */
final class AppealApplicationDecreaseReReduceClickListener implements View.OnClickListener {
  /**
   * Final reference set once in the constructor and never replaced.
   */
  private final AppealApplicationActivity activity;

  private AppealApplicationDecreaseReReduceClickListener(AppealApplicationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AppealApplicationActivity activity) {
    return new AppealApplicationDecreaseReReduceClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    AppealApplicationActivity.onDecreaseReReduceClick(activity, view);
  }
}
