package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Passes the clicked view to onViewClick, together with the activity held since creation.
 */
final class NoHolidaySettingClickListener implements View.OnClickListener {

  private final NoHolidaySettingActivity activity;

  private NoHolidaySettingClickListener(NoHolidaySettingActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(NoHolidaySettingActivity activity) {
    return new NoHolidaySettingClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    NoHolidaySettingActivity.onViewClick(this.activity, view);
  }
}
