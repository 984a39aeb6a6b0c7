package com.zalterix.cloud.activity.attendance.punch;

import android.view.View;

import com.zalterix.pickview.TimePickerDialog;

import java.util.Date;

/**
 * Forwards the chosen Date and the picker view unchanged to onTimeSelected, along with the activity
 * captured at creation.
 */
final class DatePickerPickListener implements TimePickerDialog.OnTimeSelectListener {
  private final DatePickerActivity activity;

  private DatePickerPickListener(DatePickerActivity activity) {
    this.activity = activity;
  }

  public static TimePickerDialog.OnTimeSelectListener create(DatePickerActivity activity) {
    return new DatePickerPickListener(activity);
  }

  @Override
  public void onTimeSelect(Date date, View view) {
    DatePickerActivity.onTimeSelected(activity, date, view);
  }
}
