/*
 * Routes confirmation of a schedule-abnormal prompt back to the shift detail activity. create
 * pairs the activity with the prompt dialog, and onConfirm hands that dialog to an instance
 * method.
 */
package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.PromptDialog;

/**
 * Calls scheduleAbnormalConfirm with the dialog captured in create, not with whichever dialog triggered
 * onConfirm.
 */
final class ShiftDetailScheduleAbnormalCallbackHandler implements PromptDialog.OnPromptConfirmListener {
  private final ShiftDetailActivity activity;

  private final PromptDialog data;

  private ShiftDetailScheduleAbnormalCallbackHandler(ShiftDetailActivity activity, PromptDialog data) {
    this.activity = activity;
    this.data = data;
  }

  public static PromptDialog.OnPromptConfirmListener create(ShiftDetailActivity activity,
      PromptDialog data) {
    return new ShiftDetailScheduleAbnormalCallbackHandler (activity, data);
  }

  @Override
  public void onConfirm() {
    // No state changes here, so each further onConfirm repeats the same call with the same dialog.
    activity.scheduleAbnormalConfirm(data);
  }
}
