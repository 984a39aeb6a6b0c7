/*
 * Wraps one PeakHoursSettingActivity as a View.OnClickListener so the static onAddClick can serve
 * as a click target.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Calls onAddClick with the clicked view and the activity fixed at creation.
 */
final class PeakHoursSettingAddClickListener implements View.OnClickListener {

  private final PeakHoursSettingActivity activity;

  private PeakHoursSettingAddClickListener(PeakHoursSettingActivity peakHoursSettingActivity) {
    this.activity = peakHoursSettingActivity;
  }

  public static View.OnClickListener create(PeakHoursSettingActivity peakHoursSettingActivity) {
    return new PeakHoursSettingAddClickListener(peakHoursSettingActivity);
  }

  @Override
  public void onClick(View view) {
    // The activity comes from the field, not from the view, so the view's context never selects
    // the target.
    PeakHoursSettingActivity.onAddClick(this.activity, view);
  }
}
