/*
 * Forwards each click to the static TransferRulesInfoActivity.onLongRuleClick, supplying the
 * activity stored at creation and the clicked view.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class TransferRulesInfoLongRuleClickListener implements View.OnClickListener {
  private final TransferRulesInfoActivity activity;

  private TransferRulesInfoLongRuleClickListener(TransferRulesInfoActivity activity) {
    this.activity = activity;
  }

  /**
   * Callers receive only the View.OnClickListener interface, so they depend on nothing else of
   * this class.
   */
  public static View.OnClickListener create(TransferRulesInfoActivity activity) {
    return new TransferRulesInfoLongRuleClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    TransferRulesInfoActivity.onLongRuleClick(this.activity, view);
  }
}
