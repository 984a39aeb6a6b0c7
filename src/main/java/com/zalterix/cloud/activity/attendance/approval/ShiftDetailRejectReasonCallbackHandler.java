/*
 * Passes the reason submitted in a RejectReasonDialog on to the activity's reasonSubmit, together
 * with the dialog captured at creation.
 */
package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.RejectReasonDialog;

final class ShiftDetailRejectReasonCallbackHandler implements RejectReasonDialog.ReasonSubmitListener {
  private final ShiftDetailActivity activity;

  /**
   * This dialog is fixed per listener and is handed to reasonSubmit ahead of the reason string.
   */
  private final RejectReasonDialog data;

  private ShiftDetailRejectReasonCallbackHandler(ShiftDetailActivity activity,
      RejectReasonDialog data) {
    this.activity = activity;
    this.data = data;
  }

  public static RejectReasonDialog.ReasonSubmitListener create(ShiftDetailActivity activity,
      RejectReasonDialog data) {
    return new ShiftDetailRejectReasonCallbackHandler (activity, data);
  }

  @Override
  public void onReasonSubmit(String reason) {
    // The reason goes through as received; any validation belongs to the activity.
    activity.reasonSubmit(data, reason);
  }
}
