package com.zalterix.cloud.activity.attendance.punch;

import android.view.View;

/**
 * Click on the start field. DatePickerSecondClickListener handles the end field.
 */
final class DatePickerClickListener implements View.OnClickListener {
  private final DatePickerActivity activity;

  private DatePickerClickListener(DatePickerActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(DatePickerActivity activity) {
    return new DatePickerClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    DatePickerActivity.onStartLayoutClick(activity, view);
  }
}
