/*
 * Bridges NormalWeekAdapter's delete callback to NoHolidaySettingActivity.onNormalDelete, passing
 * on the adapter position and the activity captured at creation.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.attendance.scheduling.adapter.NormalWeekAdapter;

final class NoHolidaySettingNormalDeleteListener implements NormalWeekAdapter.OnDeleteListener {

  private final NoHolidaySettingActivity activity;

  private NoHolidaySettingNormalDeleteListener(NoHolidaySettingActivity activity) {
    this.activity = activity;
  }

  public static NormalWeekAdapter.OnDeleteListener create(NoHolidaySettingActivity activity) {
    return new NoHolidaySettingNormalDeleteListener(activity);
  }

  @Override // com.zalterix.cloud.attendance.scheduling.adapter.NormalWeekAdapter.OnDeleteListener
  public void onDelete(int position) {
    // The position is not range-checked here, so handling of any out-of-range index lies with
    // onNormalDelete.
    NoHolidaySettingActivity.onNormalDelete(this.activity, position);
  }
}
