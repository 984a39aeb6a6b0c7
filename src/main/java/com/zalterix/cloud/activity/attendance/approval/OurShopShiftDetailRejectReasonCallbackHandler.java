/*
 * Hands the reason entered in a RejectReasonDialog to the activity's reasonSubmit, together with
 * the dialog bound when the listener was created.
 */
package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.RejectReasonDialog;

final class OurShopShiftDetailRejectReasonCallbackHandler implements RejectReasonDialog.ReasonSubmitListener {
  private final OurShopShiftDetailActivity activity;

  /**
   * This is the dialog the listener belongs to; it is passed first, ahead of the reason text, to
   * reasonSubmit.
   */
  private final RejectReasonDialog data;

  private OurShopShiftDetailRejectReasonCallbackHandler(OurShopShiftDetailActivity activity,
      RejectReasonDialog data) {
    this.activity = activity;
    this.data = data;
  }

  public static RejectReasonDialog.ReasonSubmitListener create(OurShopShiftDetailActivity activity,
      RejectReasonDialog data) {
    return new OurShopShiftDetailRejectReasonCallbackHandler (activity, data);
  }

  @Override
  public void onReasonSubmit(String reason) {
    // The reason string is passed on as received, with no null or empty check here.
    activity.reasonSubmit(data, reason);
  }
}
