package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Sends each click to approvalClick with the clicked view. It holds the activity while the view
 * keeps this listener.
 */
final class SpontaneousShiftDetailClickHandler2100 implements View.OnClickListener {
  private final SpontaneousShiftDetailActivity activity;

  private SpontaneousShiftDetailClickHandler2100(SpontaneousShiftDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(SpontaneousShiftDetailActivity activity) {
    return new SpontaneousShiftDetailClickHandler2100 (activity);
  }

  @Override
  public void onClick(View view) {
    activity.approvalClick(view);
  }
}
