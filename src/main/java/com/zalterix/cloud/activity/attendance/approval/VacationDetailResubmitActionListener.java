package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;

/**
 * Keeps only the dialog, not the activity; confirming calls the static onResubmitConfirm with that
 * dialog alone.
 */
final class VacationDetailResubmitActionListener implements ConfirmDialog.OnConfirmListener {
  private final ConfirmDialog dialog;

  private VacationDetailResubmitActionListener(ConfirmDialog dialog) {
    this.dialog = dialog;
  }

  public static ConfirmDialog.OnConfirmListener create(ConfirmDialog dialog) {
    return new VacationDetailResubmitActionListener(dialog);
  }

  @Override
  public void onConfirm() {
    VacationDetailActivity.onResubmitConfirm(dialog);
  }
}
