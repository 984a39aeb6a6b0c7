package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Sends each click to cancelClick with the clicked view. The private constructor leaves create as
 * the only entry point.
 */
final class SpontaneousShiftDetailClickHandler2800 implements View.OnClickListener {
  private final SpontaneousShiftDetailActivity activity;

  private SpontaneousShiftDetailClickHandler2800(SpontaneousShiftDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(SpontaneousShiftDetailActivity activity) {
    return new SpontaneousShiftDetailClickHandler2800 (activity);
  }

  @Override
  public void onClick(View view) {
    activity.cancelClick(view);
  }
}
