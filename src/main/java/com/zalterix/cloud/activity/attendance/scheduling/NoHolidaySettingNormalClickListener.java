package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Passes the clicked view to onNormalClick, together with the activity held since creation.
 */
final class NoHolidaySettingNormalClickListener implements View.OnClickListener {

  private final NoHolidaySettingActivity activity;

  private NoHolidaySettingNormalClickListener(NoHolidaySettingActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(NoHolidaySettingActivity activity) {
    return new NoHolidaySettingNormalClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    NoHolidaySettingActivity.onNormalClick(this.activity, view);
  }
}
