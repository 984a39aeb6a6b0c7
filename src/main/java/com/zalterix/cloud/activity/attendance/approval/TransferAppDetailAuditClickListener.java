package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards every click to TransferAppDetailActivity.onAuditClick with the tapped view, keeping the
 * activity referenced while registered.
 */
final class TransferAppDetailAuditClickListener implements View.OnClickListener {
  private final TransferAppDetailActivity activity;

  private TransferAppDetailAuditClickListener(TransferAppDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(TransferAppDetailActivity activity) {
    return new TransferAppDetailAuditClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onAuditClick(view);
  }
}
