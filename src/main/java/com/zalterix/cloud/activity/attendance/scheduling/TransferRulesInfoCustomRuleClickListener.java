package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class TransferRulesInfoCustomRuleClickListener implements View.OnClickListener {
  private final TransferRulesInfoActivity activity;

  private TransferRulesInfoCustomRuleClickListener(TransferRulesInfoActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(TransferRulesInfoActivity activity) {
    return new TransferRulesInfoCustomRuleClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // No view-id branching is done here; the clicked view goes to onCustomRuleClick as given.
    TransferRulesInfoActivity.onCustomRuleClick(this.activity, view);
  }
}
