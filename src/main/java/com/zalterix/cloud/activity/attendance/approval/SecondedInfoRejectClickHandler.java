package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Sends each click to approvalClick with the clicked view. The listener holds only the activity.
 */
final class SecondedInfoClickHandler2100 implements View.OnClickListener {
  private final SecondedInfoActivity activity;

  private SecondedInfoClickHandler2100(SecondedInfoActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(SecondedInfoActivity activity) {
    return new SecondedInfoClickHandler2100 (activity);
  }

  @Override
  public void onClick(View view) {
    activity.approvalClick(view);
  }
}
