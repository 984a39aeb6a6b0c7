package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Sends each click to rejectClick with the clicked view. It keeps no state besides the activity
 * it was created for.
 */
final class StoreInfoApprovalRejectClickHandler implements View.OnClickListener {
  private final StoreInfoApprovalActivity activity;

  private StoreInfoApprovalRejectClickHandler(StoreInfoApprovalActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(StoreInfoApprovalActivity activity) {
    return new StoreInfoApprovalRejectClickHandler (activity);
  }

  @Override
  public void onClick(View view) {
    activity.rejectClick(view);
  }
}
