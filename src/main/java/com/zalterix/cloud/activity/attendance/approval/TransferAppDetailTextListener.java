package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.DelayAppDialog;

/**
 * Passes the date string from DelayAppDialog straight to onDelayDateSelected, unchanged and unchecked; no
 * dialog reference is kept.
 */
final class TransferAppDetailTextListener implements DelayAppDialog.DateSelectListener {
  private final TransferAppDetailActivity activity;

  private TransferAppDetailTextListener(TransferAppDetailActivity activity) {
    this.activity = activity;
  }

  public static DelayAppDialog.DateSelectListener create(TransferAppDetailActivity activity) {
    return new TransferAppDetailTextListener(activity);
  }

  @Override
  public void onDateSelected(String text) {
    TransferAppDetailActivity.onDelayDateSelected(activity, text);
  }
}
