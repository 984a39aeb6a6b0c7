/*
 * Sends each click to the static TransferRulesInfoActivity.onSystemRuleClick, with the activity
 * bound at creation and the clicked view.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class TransferRulesInfoSystemRuleClickListener implements View.OnClickListener {
  private final TransferRulesInfoActivity activity;

  private TransferRulesInfoSystemRuleClickListener(TransferRulesInfoActivity activity) {
    this.activity = activity;
  }

  /**
   * Each call builds a new listener bound to the given activity; no instance is reused between
   * calls.
   */
  public static View.OnClickListener create(TransferRulesInfoActivity activity) {
    return new TransferRulesInfoSystemRuleClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    TransferRulesInfoActivity.onSystemRuleClick(this.activity, view);
  }
}
