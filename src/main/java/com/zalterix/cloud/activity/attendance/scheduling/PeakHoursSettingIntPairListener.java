package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.attendance.scheduling.adapter.PeakHourAdapter;

/**
 * Forwards the adapter's two int arguments to onIntPair in the same order. Swapping them would
 * change what the activity receives.
 */
final class PeakHoursSettingIntPairListener implements PeakHourAdapter.OnPeakHourClickListener {

  private final PeakHoursSettingActivity activity;

  private PeakHoursSettingIntPairListener(PeakHoursSettingActivity peakHoursSettingActivity) {
    this.activity = peakHoursSettingActivity;
  }

  public static PeakHourAdapter.OnPeakHourClickListener create(PeakHoursSettingActivity peakHoursSettingActivity) {
    return new PeakHoursSettingIntPairListener(peakHoursSettingActivity);
  }

  @Override
  public void onItemClick(int i, int i2) {
    PeakHoursSettingActivity.onIntPair(this.activity, i, i2);
  }
}
