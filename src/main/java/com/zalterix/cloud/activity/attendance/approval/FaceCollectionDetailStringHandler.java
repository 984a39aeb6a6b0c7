package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.RejectReasonDialog;

/**
 * Binds a reason dialog to its activity. The submitted reason and the dialog it came from are both
 * passed on to onRejectReason unchanged.
 */
final class FaceCollectionDetailStringHandler implements RejectReasonDialog.ReasonSubmitListener {
  private final FaceCollectionDetaiActivity activity;

  private final RejectReasonDialog source;

  private FaceCollectionDetailStringHandler(FaceCollectionDetaiActivity activity,
      RejectReasonDialog source) {
    this.activity = activity;
    this.source = source;
  }

  public static RejectReasonDialog.ReasonSubmitListener create(FaceCollectionDetaiActivity activity,
      RejectReasonDialog source) {
    return new FaceCollectionDetailStringHandler(activity, source);
  }

  @Override
  public void onReasonSubmit(String reason) {
    FaceCollectionDetaiActivity.onRejectReason(activity, source, reason);
  }
}
