package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class TransferRulesInfoClickListenerThree implements View.OnClickListener {
  private final TransferRulesInfoActivity activity;

  private TransferRulesInfoClickListenerThree(TransferRulesInfoActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(TransferRulesInfoActivity activity) {
    return new TransferRulesInfoClickListenerThree(activity);
  }

  @Override
  public void onClick(View view) {
    // No view-id branching is done here; the clicked view goes to onTransferRulesInfoClickThree as given.
    TransferRulesInfoActivity.onTransferRulesInfoClickThree(this.activity, view);
  }
}
