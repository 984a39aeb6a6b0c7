package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Routes clicks to onHeadcountClick. PeakHoursSettingAddClickListener sends its clicks to onAddClick
 * instead, so each view needs the matching listener.
 */
final class PeakHoursSettingHeadcountClickListener implements View.OnClickListener {

  private final PeakHoursSettingActivity activity;

  private PeakHoursSettingHeadcountClickListener(PeakHoursSettingActivity peakHoursSettingActivity) {
    this.activity = peakHoursSettingActivity;
  }

  public static View.OnClickListener create(PeakHoursSettingActivity peakHoursSettingActivity) {
    return new PeakHoursSettingHeadcountClickListener(peakHoursSettingActivity);
  }

  @Override
  public void onClick(View view) {
    PeakHoursSettingActivity.onHeadcountClick(this.activity, view);
  }
}
