package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Routes every click to DecreaseDetailActivity.onAuditClick for the activity given to create.
 */
final class DecreaseDetailThirdClickListener implements View.OnClickListener {
  private final DecreaseDetailActivity activity;

  private DecreaseDetailThirdClickListener(DecreaseDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(DecreaseDetailActivity activity) {
    return new DecreaseDetailThirdClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    activity.onAuditClick();
  }
}
