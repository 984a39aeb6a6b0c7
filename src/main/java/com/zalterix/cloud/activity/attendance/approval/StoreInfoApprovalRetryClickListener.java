package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards every click to StoreInfoApprovalActivity.onRetryClick with the tapped view, keeping the
 * activity referenced while registered.
 */
final class StoreInfoApprovalRetryClickListener implements View.OnClickListener {
  private final StoreInfoApprovalActivity activity;

  private StoreInfoApprovalRetryClickListener(StoreInfoApprovalActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(StoreInfoApprovalActivity activity) {
    return new StoreInfoApprovalRetryClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    StoreInfoApprovalActivity.onRetryClick(activity, view);
  }
}
