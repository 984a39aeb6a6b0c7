package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class TransferRulesInfoClickListenerTwo implements View.OnClickListener {
  private final TransferRulesInfoActivity activity;

  private TransferRulesInfoClickListenerTwo(TransferRulesInfoActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(TransferRulesInfoActivity activity) {
    return new TransferRulesInfoClickListenerTwo(activity);
  }

  @Override
  public void onClick(View view) {
    // Bound to onTransferRulesInfoClickTwo; swapping it with a sibling listener would send clicks to a different
    // handler.
    TransferRulesInfoActivity.onTransferRulesInfoClickTwo(this.activity, view);
  }
}
