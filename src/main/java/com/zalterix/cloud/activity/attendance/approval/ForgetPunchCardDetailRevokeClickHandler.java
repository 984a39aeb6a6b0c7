package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Second click listener for this activity. It sends clicks to onRevokeClick, not to the targets of
 * the other click handlers.
 */
final class ForgetPunchCardDetailClickHandler2 implements View.OnClickListener {
  private final ForgetPunchCardDetailActivity activity;

  private ForgetPunchCardDetailClickHandler2(ForgetPunchCardDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ForgetPunchCardDetailActivity activity) {
    return new ForgetPunchCardDetailClickHandler2(activity);
  }

  @Override
  public void onClick(View view) {
    ForgetPunchCardDetailActivity.onRevokeClick(activity, view);
  }
}
