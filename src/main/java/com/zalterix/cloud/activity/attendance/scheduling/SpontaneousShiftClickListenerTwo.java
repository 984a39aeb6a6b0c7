package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class SpontaneousShiftClickListenerTwo implements View.OnClickListener {
  private final SpontaneousShiftActivity activity;

  private SpontaneousShiftClickListenerTwo(SpontaneousShiftActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(SpontaneousShiftActivity activity) {
    return new SpontaneousShiftClickListenerTwo(activity);
  }

  @Override
  public void onClick(View view) {
    // Holds the activity strongly, so the activity stays reachable for as long as a view keeps
    // this listener.
    SpontaneousShiftActivity.onSpontaneousShiftClickTwo(activity, view);
  }
}
