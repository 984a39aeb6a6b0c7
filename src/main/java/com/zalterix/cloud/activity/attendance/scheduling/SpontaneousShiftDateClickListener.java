/*
 * Turns each view click into a call to the static SpontaneousShiftActivity.onShiftDateClick,
 * supplying the activity captured at creation together with the clicked view.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class SpontaneousShiftDateClickListener implements View.OnClickListener {
  private final SpontaneousShiftActivity activity;

  private SpontaneousShiftDateClickListener(SpontaneousShiftActivity activity) {
    this.activity = activity;
  }

  /**
   * A fresh listener is built on every call; nothing is cached or shared between instances.
   */
  public static View.OnClickListener create(SpontaneousShiftActivity activity) {
    return new SpontaneousShiftDateClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    SpontaneousShiftActivity.onShiftDateClick(activity, view);
  }
}
