/*
 * Sends view clicks to TransferRulesInfoActivity.onSureClick for the activity captured at create,
 * so a static handler can serve the click.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class TransferRulesInfoSureClickListener implements View.OnClickListener {
  private final TransferRulesInfoActivity activity;

  private TransferRulesInfoSureClickListener(TransferRulesInfoActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(TransferRulesInfoActivity activity) {
    return new TransferRulesInfoSureClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // The view is forwarded unchanged, with no null check made here.
    TransferRulesInfoActivity.onSureClick(this.activity, view);
  }
}
