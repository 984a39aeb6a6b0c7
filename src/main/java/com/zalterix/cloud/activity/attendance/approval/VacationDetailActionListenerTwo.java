package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.PromptDialog;

/**
 * Keeps only the dialog, not the activity; confirming calls the static access$2900 with that
 * dialog alone.
 */
final class VacationDetailActionListenerTwo implements PromptDialog.OnPromptConfirmListener {
  private final PromptDialog dialog;

  private VacationDetailActionListenerTwo(PromptDialog dialog) {
    this.dialog = dialog;
  }

  public static PromptDialog.OnPromptConfirmListener create(PromptDialog dialog) {
    return new VacationDetailActionListenerTwo(dialog);
  }

  @Override
  public void onConfirm() {
    VacationDetailActivity.access$2900(dialog);
  }
}
