package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Routes clicks to onSecondClick rather than onViewClick, so wiring a view to the wrong listener
 * changes its handler.
 */
final class NoHolidaySettingSecondClickListener implements View.OnClickListener {

  private final NoHolidaySettingActivity activity;

  private NoHolidaySettingSecondClickListener(NoHolidaySettingActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(NoHolidaySettingActivity activity) {
    return new NoHolidaySettingSecondClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    NoHolidaySettingActivity.onSecondClick(this.activity, view);
  }
}
