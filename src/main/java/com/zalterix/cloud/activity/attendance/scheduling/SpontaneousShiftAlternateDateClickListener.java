package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class SpontaneousShiftAlternateDateClickListener implements View.OnClickListener {
  private final SpontaneousShiftActivity activity;

  private SpontaneousShiftAlternateDateClickListener(SpontaneousShiftActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(SpontaneousShiftActivity activity) {
    return new SpontaneousShiftAlternateDateClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // Forwards the clicked view unchanged to onAlternateDateClick; no null check or filtering happens here.
    SpontaneousShiftActivity.onAlternateDateClick(activity, view);
  }
}
