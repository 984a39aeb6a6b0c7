package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Sends each click to approvalClick with the clicked view. The listener holds only the activity.
 */
final class ShiftDetailClickHandler2100 implements View.OnClickListener {
  private final ShiftDetailActivity activity;

  private ShiftDetailClickHandler2100(ShiftDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ShiftDetailActivity activity) {
    return new ShiftDetailClickHandler2100 (activity);
  }

  @Override
  public void onClick(View view) {
    activity.approvalClick(view);
  }
}
