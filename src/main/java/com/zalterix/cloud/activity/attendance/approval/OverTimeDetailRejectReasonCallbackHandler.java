/*
 * Relays the reason typed in a RejectReasonDialog to the activity's reasonSubmit, along with the
 * dialog that was bound when create was called.
 */
package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.RejectReasonDialog;

final class OverTimeDetailRejectReasonCallbackHandler implements RejectReasonDialog.ReasonSubmitListener {
  private final OverTimeDetailActivity activity;

  /**
   * This is passed as the first argument to reasonSubmit, so one listener serves exactly one
   * dialog.
   */
  private final RejectReasonDialog data;

  private OverTimeDetailRejectReasonCallbackHandler(OverTimeDetailActivity activity,
      RejectReasonDialog data) {
    this.activity = activity;
    this.data = data;
  }

  public static RejectReasonDialog.ReasonSubmitListener create(OverTimeDetailActivity activity,
      RejectReasonDialog data) {
    return new OverTimeDetailRejectReasonCallbackHandler (activity, data);
  }

  @Override
  public void onReasonSubmit(String reason) {
    // The reason is forwarded untouched; any validation happens in the activity, not here.
    activity.reasonSubmit(data, reason);
  }
}
