package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards every click to TransferAppDetailActivity.onRemindersClick with the tapped view, keeping the
 * activity referenced while registered.
 */
final class TransferAppDetailRemindersClickListener implements View.OnClickListener {
  private final TransferAppDetailActivity activity;

  private TransferAppDetailRemindersClickListener(TransferAppDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(TransferAppDetailActivity activity) {
    return new TransferAppDetailRemindersClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onRemindersClick(view);
  }
}
