package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards every click to TransferAppDetailActivity.access$2500 with the tapped view, keeping the
 * activity referenced while registered.
 */
final class TransferAppDetailClickListenerThree implements View.OnClickListener {
  private final TransferAppDetailActivity activity;

  private TransferAppDetailClickListenerThree(TransferAppDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(TransferAppDetailActivity activity) {
    return new TransferAppDetailClickListenerThree(activity);
  }

  @Override
  public void onClick(View view) {
    TransferAppDetailActivity.access$2500(activity, view);
  }
}
