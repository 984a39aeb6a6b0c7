package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;

/**
 * Keeps only the dialog, not the activity; confirming calls the static onResubmitConfirm with that
 * dialog alone.
 */
final class VacationDetailActionListenerTwo implements ConfirmDialog.OnConfirmListener {
  private final ConfirmDialog dialog;

  private VacationDetailActionListenerTwo(ConfirmDialog dialog) {
    this.dialog = dialog;
  }

  public static ConfirmDialog.OnConfirmListener create(ConfirmDialog dialog) {
    return new VacationDetailActionListenerTwo(dialog);
  }

  @Override
  public void onConfirm() {
    VacationDetailActivity.onResubmitConfirm(dialog);
  }
}
