/*
 * Adapts View.OnClickListener to a static handler: each click passes the activity captured at
 * creation and the clicked view to NoHolidayDateActivity.onViewClick, so one instance can serve
 * several views.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class NoHolidayDateClickListener implements View.OnClickListener {

  private final NoHolidayDateActivity activity;

  private NoHolidayDateClickListener(NoHolidayDateActivity noHolidayDateActivity) {
    this.activity = noHolidayDateActivity;
  }

  public static View.OnClickListener create(NoHolidayDateActivity noHolidayDateActivity) {
    return new NoHolidayDateClickListener(noHolidayDateActivity);
  }

  @Override
  public void onClick(View view) {
    NoHolidayDateActivity.onViewClick(this.activity, view);
  }
}
