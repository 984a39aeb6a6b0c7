package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Sends each click to approvalClick with the clicked view. It keeps no state besides the activity
 * it was created for.
 */
final class StoreInfoApprovalClickHandler2100 implements View.OnClickListener {
  private final StoreInfoApprovalActivity activity;

  private StoreInfoApprovalClickHandler2100(StoreInfoApprovalActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(StoreInfoApprovalActivity activity) {
    return new StoreInfoApprovalClickHandler2100 (activity);
  }

  @Override
  public void onClick(View view) {
    activity.approvalClick(view);
  }
}
