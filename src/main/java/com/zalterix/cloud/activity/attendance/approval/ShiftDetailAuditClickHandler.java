package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Sends each click to cancelClick with the clicked view. No state is kept beyond the activity.
 */
final class ShiftDetailClickHandler2500 implements View.OnClickListener {
  private final ShiftDetailActivity activity;

  private ShiftDetailClickHandler2500(ShiftDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ShiftDetailActivity activity) {
    return new ShiftDetailClickHandler2500 (activity);
  }

  @Override
  public void onClick(View view) {
    activity.cancelClick(view);
  }
}
