package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Routes clicks to onSpecifiedClick rather than onNormalClick, so wiring a view to the wrong listener
 * changes its handler.
 */
final class NoHolidaySettingSpecifiedClickListener implements View.OnClickListener {

  private final NoHolidaySettingActivity activity;

  private NoHolidaySettingSpecifiedClickListener(NoHolidaySettingActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(NoHolidaySettingActivity activity) {
    return new NoHolidaySettingSpecifiedClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    NoHolidaySettingActivity.onSpecifiedClick(this.activity, view);
  }
}
