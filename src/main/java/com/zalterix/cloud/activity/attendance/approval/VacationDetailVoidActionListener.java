package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;

/**
 * Captures the prompt dialog at creation; confirming calls onVoidConfirm with both the activity and
 * that same dialog instance.
 */
final class VacationDetailVoidActionListener implements ConfirmDialog.OnConfirmListener {
  private final VacationDetailActivity activity;

  private final ConfirmDialog dialog;

  private VacationDetailVoidActionListener(VacationDetailActivity activity,
      ConfirmDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public static ConfirmDialog.OnConfirmListener create(VacationDetailActivity activity,
      ConfirmDialog dialog) {
    return new VacationDetailVoidActionListener(activity, dialog);
  }

  @Override
  public void onConfirm() {
    VacationDetailActivity.onVoidConfirm(activity, dialog);
  }
}
