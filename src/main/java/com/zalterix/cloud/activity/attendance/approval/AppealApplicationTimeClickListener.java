/*
 * Can be built only through create, because the constructor is private. It adapts the click
 * callback into a static call that receives the bound activity and the tapped view.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to AppealApplicationActivity.onTimeClick with the tapped view.
 */
final class AppealApplicationTimeClickListener implements View.OnClickListener {
  /**
   * Final reference, kept reachable while a view holds this listener.
   */
  private final AppealApplicationActivity activity;

  private AppealApplicationTimeClickListener(AppealApplicationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AppealApplicationActivity activity) {
    return new AppealApplicationTimeClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    AppealApplicationActivity.onTimeClick(activity, view);
  }
}
