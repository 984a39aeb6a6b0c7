package com.zalterix.cloud.activity.attendance.punch;

import android.view.View;

/**
 * Click on the end field. DatePickerClickListener handles the start field.
 */
final class DatePickerSecondClickListener implements View.OnClickListener {
  private final DatePickerActivity activity;

  private DatePickerSecondClickListener(DatePickerActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(DatePickerActivity activity) {
    return new DatePickerSecondClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    DatePickerActivity.onEndLayoutClick(activity, view);
  }
}
