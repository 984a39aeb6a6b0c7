package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;

/**
 * Keeps only the dialog and no activity reference. Cancelling hands that dialog to the static
 * onMonthDialogCancel.
 */
final class NSchedulingMonthCancelListener implements DialogButtonListener {
  private final ConfirmDialog dialog;

  private NSchedulingMonthCancelListener(ConfirmDialog dialog) {
    this.dialog = dialog;
  }

  public static DialogButtonListener create(ConfirmDialog dialog) {
    return new NSchedulingMonthCancelListener(dialog);
  }

  @Override
  public void onClick() {
    NSchedulingActivity.onMonthDialogCancel(this.dialog);
  }
}
