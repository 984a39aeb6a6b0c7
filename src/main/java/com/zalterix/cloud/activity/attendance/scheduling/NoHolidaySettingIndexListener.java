package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.attendance.scheduling.adapter.NormalWeekAdapter;

/**
 * Relays NormalWeekAdapter delete events to onNormalDelete with the row index as given. No bounds
 * check is done here.
 */
final class NoHolidaySettingIndexListener implements NormalWeekAdapter.OnDeleteListener {

  private final NoHolidaySettingActivity activity;

  private NoHolidaySettingIndexListener(NoHolidaySettingActivity activity) {
    this.activity = activity;
  }

  public static NormalWeekAdapter.OnDeleteListener create(NoHolidaySettingActivity activity) {
    return new NoHolidaySettingIndexListener(activity);
  }

  @Override // com.zalterix.cloud.attendance.scheduling.adapter.NormalWeekAdapter.OnDeleteListener
  public void onDelete(int i) {
    NoHolidaySettingActivity.onNormalDelete(this.activity, i);
  }
}
