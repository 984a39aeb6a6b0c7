/*
 * Routes a click to DatePickerActivity's static onEndLayoutClick, passing the activity captured by
 * create along with the clicked view.
 */
package com.zalterix.cloud.activity.attendance.punch;

import android.view.View;

/**
 * Click on the end field. DatePickerStartClickListener handles the start field.
 */
final class DatePickerEndClickListener implements View.OnClickListener {
  private final DatePickerActivity activity;

  private DatePickerEndClickListener(DatePickerActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(DatePickerActivity activity) {
    return new DatePickerEndClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // The handler is static, so the activity has to be supplied as its first argument.
    DatePickerActivity.onEndLayoutClick(activity, view);
  }
}
