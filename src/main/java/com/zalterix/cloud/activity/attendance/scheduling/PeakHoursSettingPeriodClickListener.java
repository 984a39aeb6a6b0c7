package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.attendance.scheduling.adapter.PeakHourAdapter;

/**
 * Forwards the adapter's two int arguments to onPeriodClick in the same order. Swapping them would
 * change what the activity receives.
 */
final class PeakHoursSettingPeriodClickListener implements PeakHourAdapter.OnPeakHourClickListener {

  private final PeakHoursSettingActivity activity;

  private PeakHoursSettingPeriodClickListener(PeakHoursSettingActivity peakHoursSettingActivity) {
    this.activity = peakHoursSettingActivity;
  }

  public static PeakHourAdapter.OnPeakHourClickListener create(PeakHoursSettingActivity peakHoursSettingActivity) {
    return new PeakHoursSettingPeriodClickListener(peakHoursSettingActivity);
  }

  @Override
  public void onItemClick(int position, int type) {
    PeakHoursSettingActivity.onPeriodClick(this.activity, position, type);
  }
}
