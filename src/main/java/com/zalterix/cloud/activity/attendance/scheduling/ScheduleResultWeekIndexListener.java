/*
 * Date-picker callback that passes the year, month and day ints unchanged to
 * ScheduleResultWeekActivity.onDateSelected, together with the activity captured at creation.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.dialog.PickerDialogs;

final class ScheduleResultWeekIndexListener implements PickerDialogs.DateSelectCallback {

  private final ScheduleResultWeekActivity activity;

  private ScheduleResultWeekIndexListener(ScheduleResultWeekActivity scheduleResultWeekActivity) {
    this.activity = scheduleResultWeekActivity;
  }

  public static PickerDialogs.DateSelectCallback create(ScheduleResultWeekActivity scheduleResultWeekActivity) {
    return new ScheduleResultWeekIndexListener(scheduleResultWeekActivity);
  }

  @Override
  public void onDateSelected(int y, int m, int d) {
    // No conversion happens here, so whatever month numbering the dialog uses reaches the handler
    // unchanged.
    ScheduleResultWeekActivity.onDateSelected(this.activity, y, m, d);
  }
}
