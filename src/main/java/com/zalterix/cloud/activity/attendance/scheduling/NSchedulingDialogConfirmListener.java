package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;

/**
 * Keeps only the dialog and no activity reference. Confirming hands that dialog to the static
 * onConfirmDialogClick.
 */
final class NSchedulingDialogConfirmListener implements DialogButtonListener {
  private final ConfirmDialog dialog;

  private NSchedulingDialogConfirmListener(ConfirmDialog dialog) {
    this.dialog = dialog;
  }

  public static DialogButtonListener create(ConfirmDialog dialog) {
    return new NSchedulingDialogConfirmListener(dialog);
  }

  @Override
  public void onClick() {
    NSchedulingActivity.onConfirmDialogClick(this.dialog);
  }
}
