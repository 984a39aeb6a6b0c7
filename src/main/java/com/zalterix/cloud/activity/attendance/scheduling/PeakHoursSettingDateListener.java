/*
 * Time-picker callback bound to one row: the position fixed at creation goes to
 * PeakHoursSettingActivity.onDatePicked along with each picked Date and the picker's view, so one
 * listener is needed per position.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

import com.zalterix.pickview.TimePickerView;

import java.util.Date;

final class PeakHoursSettingDateListener implements TimePickerView.OnTimeSelectListener {

  private final PeakHoursSettingActivity activity;
  /**
   * Final, so picking a time for a different index needs a new listener.
   */
  private final int position;

  private PeakHoursSettingDateListener(PeakHoursSettingActivity peakHoursSettingActivity, int position) {
    this.activity = peakHoursSettingActivity;
    this.position = position;
  }

  public static TimePickerView.OnTimeSelectListener create(PeakHoursSettingActivity peakHoursSettingActivity, int position) {
    return new PeakHoursSettingDateListener(peakHoursSettingActivity, position);
  }

  @Override
  public void onTimeSelect(Date date, View view) {
    PeakHoursSettingActivity.onDatePicked(this.activity, this.position, date, view);
  }

}
