package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.RejectReasonDialog;

/**
 * Hands the reason text and its dialog to onRejectReason unchanged. No empty or null check is made on
 * the reason here.
 */
final class InterShopShiftDetailStringHandler implements RejectReasonDialog.ReasonSubmitListener {
  private final InterShopShiftDetailActivity activity;

  private final RejectReasonDialog source;

  private InterShopShiftDetailStringHandler(InterShopShiftDetailActivity activity,
      RejectReasonDialog source) {
    this.activity = activity;
    this.source = source;
  }

  public static RejectReasonDialog.ReasonSubmitListener create(
      InterShopShiftDetailActivity activity, RejectReasonDialog source) {
    return new InterShopShiftDetailStringHandler(activity, source);
  }

  @Override
  public void onReasonSubmit(String reason) {
    InterShopShiftDetailActivity.onRejectReason(activity, source, reason);
  }
}
