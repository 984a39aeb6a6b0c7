package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards every click to TransferAppDetailActivity.onRevokedClick with the tapped view, keeping the
 * activity referenced while registered.
 */
final class TransferAppDetailClickListenerTwo implements View.OnClickListener {
  private final TransferAppDetailActivity activity;

  private TransferAppDetailClickListenerTwo(TransferAppDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(TransferAppDetailActivity activity) {
    return new TransferAppDetailClickListenerTwo(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onRevokedClick(view);
  }
}
