/*
 * Pairs one activity with one confirm dialog, so that confirming calls the static onVoidConfirm
 * with both. The body is identical to the approver variant, and the two classes differ only in
 * name.
 */
package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;

/**
 * Calls onVoidConfirm with the given dialog when the applicant (SOURCE_LIST) confirms voiding.
 */
final class InterShopShiftDetailApplicantVoidDialogHandler implements ConfirmDialog.OnConfirmListener {
  private final InterShopShiftDetailActivity activity;

  /**
   * The dialog given to create, handed back unchanged on confirm so that onVoidConfirm acts on
   * that same instance.
   */
  private final ConfirmDialog source;

  private InterShopShiftDetailApplicantVoidDialogHandler(InterShopShiftDetailActivity activity,
      ConfirmDialog source) {
    this.activity = activity;
    this.source = source;
  }

  public static ConfirmDialog.OnConfirmListener create(InterShopShiftDetailActivity activity,
      ConfirmDialog source) {
    return new InterShopShiftDetailApplicantVoidDialogHandler(activity, source);
  }

  @Override
  public void onConfirm() {
    InterShopShiftDetailActivity.onVoidConfirm(activity, source);
  }
}
