package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class SpontaneousShiftClickListenerThree implements View.OnClickListener {
  private final SpontaneousShiftActivity activity;

  private SpontaneousShiftClickListenerThree(SpontaneousShiftActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(SpontaneousShiftActivity activity) {
    return new SpontaneousShiftClickListenerThree(activity);
  }

  @Override
  public void onClick(View view) {
    // Forwards the clicked view unchanged to onSpontaneousShiftClickThree; no null check or filtering happens here.
    SpontaneousShiftActivity.onSpontaneousShiftClickThree(activity, view);
  }
}
