package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Routes clicks to onViewClick. PeakHoursSettingClickListener2 sends its clicks to onAddClick
 * instead, so each view needs the matching listener.
 */
final class PeakHoursSettingClickListener1 implements View.OnClickListener {

  private final PeakHoursSettingActivity activity;

  private PeakHoursSettingClickListener1(PeakHoursSettingActivity peakHoursSettingActivity) {
    this.activity = peakHoursSettingActivity;
  }

  public static View.OnClickListener create(PeakHoursSettingActivity peakHoursSettingActivity) {
    return new PeakHoursSettingClickListener1(peakHoursSettingActivity);
  }

  @Override
  public void onClick(View view) {
    PeakHoursSettingActivity.onViewClick(this.activity, view);
  }
}
