package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class SpontaneousShiftClickListener2 implements View.OnClickListener {
  private final SpontaneousShiftActivity activity;

  private SpontaneousShiftClickListener2(SpontaneousShiftActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(SpontaneousShiftActivity activity) {
    return new SpontaneousShiftClickListener2(activity);
  }

  @Override
  public void onClick(View view) {
    // Each click goes to onSpontaneousShiftClick2; the Two and Three listeners call 3600 and 3700, so they are
    // not interchangeable.
    SpontaneousShiftActivity.onSpontaneousShiftClick2(activity, view);
  }
}
