package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class TransferRulesInfoClickListener implements View.OnClickListener {
  private final TransferRulesInfoActivity activity;

  private TransferRulesInfoClickListener(TransferRulesInfoActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(TransferRulesInfoActivity activity) {
    return new TransferRulesInfoClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // Routes clicks to onTransferRulesInfoClick; the Two, Three and Four listeners call 2300, 2400 and 2500
    // instead.
    TransferRulesInfoActivity.onTransferRulesInfoClick(this.activity, view);
  }
}
