/*
 * Routes a click to DatePickerActivity's static onStartLayoutClick, passing the activity captured
 * by create along with the clicked view.
 */
package com.zalterix.cloud.activity.attendance.punch;

import android.view.View;

/**
 * Click on the start field. DatePickerEndClickListener handles the end field.
 */
final class DatePickerStartClickListener implements View.OnClickListener {
  private final DatePickerActivity activity;

  private DatePickerStartClickListener(DatePickerActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(DatePickerActivity activity) {
    return new DatePickerStartClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // The handler is static, so the activity has to be supplied as its first argument.
    DatePickerActivity.onStartLayoutClick(activity, view);
  }
}
