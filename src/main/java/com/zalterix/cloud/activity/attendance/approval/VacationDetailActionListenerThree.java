package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.PromptDialog;

/**
 * Captures the prompt dialog at creation; confirming calls access$2300 with both the activity and
 * that same dialog instance.
 */
final class VacationDetailActionListenerThree implements PromptDialog.OnPromptConfirmListener {
  private final VacationDetailActivity activity;

  private final PromptDialog dialog;

  private VacationDetailActionListenerThree(VacationDetailActivity activity,
      PromptDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public static PromptDialog.OnPromptConfirmListener create(VacationDetailActivity activity,
      PromptDialog dialog) {
    return new VacationDetailActionListenerThree(activity, dialog);
  }

  @Override
  public void onConfirm() {
    VacationDetailActivity.access$2300(activity, dialog);
  }
}
