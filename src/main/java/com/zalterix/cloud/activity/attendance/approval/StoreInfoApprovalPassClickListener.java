package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards every click to StoreInfoApprovalActivity.onPassClick with the tapped view, keeping the
 * activity referenced while registered.
 */
final class StoreInfoApprovalPassClickListener implements View.OnClickListener {
  private final StoreInfoApprovalActivity activity;

  private StoreInfoApprovalPassClickListener(StoreInfoApprovalActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(StoreInfoApprovalActivity activity) {
    return new StoreInfoApprovalPassClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    StoreInfoApprovalActivity.onPassClick(activity, view);
  }
}
