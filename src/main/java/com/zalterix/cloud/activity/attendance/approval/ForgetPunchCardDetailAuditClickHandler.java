package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Third click listener, sending clicks to onAuditClick. Swapping which handler a view gets changes
 * which activity method runs.
 */
final class ForgetPunchCardDetailClickHandler3 implements View.OnClickListener {
  private final ForgetPunchCardDetailActivity activity;

  private ForgetPunchCardDetailClickHandler3(ForgetPunchCardDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ForgetPunchCardDetailActivity activity) {
    return new ForgetPunchCardDetailClickHandler3(activity);
  }

  @Override
  public void onClick(View view) {
    ForgetPunchCardDetailActivity.onAuditClick(activity, view);
  }
}
