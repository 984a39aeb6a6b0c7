package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards every click to TransferAppDetailActivity.onRevokedClick with the tapped view, keeping the
 * activity referenced while registered.
 */
final class TransferAppDetailRevokedClickListener implements View.OnClickListener {
  private final TransferAppDetailActivity activity;

  private TransferAppDetailRevokedClickListener(TransferAppDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(TransferAppDetailActivity activity) {
    return new TransferAppDetailRevokedClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onRevokedClick(view);
  }
}
