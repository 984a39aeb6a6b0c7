package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards each click to onRemindClick. The activity is captured at creation and cannot change
 * afterwards.
 */
final class ForgetPunchCardDetailClickHandler implements View.OnClickListener {
  private final ForgetPunchCardDetailActivity activity;

  private ForgetPunchCardDetailClickHandler(ForgetPunchCardDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ForgetPunchCardDetailActivity activity) {
    return new ForgetPunchCardDetailClickHandler(activity);
  }

  @Override
  public void onClick(View view) {
    ForgetPunchCardDetailActivity.onRemindClick(activity, view);
  }
}
