package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards every click to StoreInfoApprovalActivity.onRetryClick with the tapped view, keeping the
 * activity referenced while registered.
 */
final class StoreInfoApprovalClickListenerTwo implements View.OnClickListener {
  private final StoreInfoApprovalActivity activity;

  private StoreInfoApprovalClickListenerTwo(StoreInfoApprovalActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(StoreInfoApprovalActivity activity) {
    return new StoreInfoApprovalClickListenerTwo(activity);
  }

  @Override
  public void onClick(View view) {
    StoreInfoApprovalActivity.onRetryClick(activity, view);
  }
}
