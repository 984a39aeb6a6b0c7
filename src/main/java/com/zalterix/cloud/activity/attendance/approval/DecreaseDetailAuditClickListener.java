/*
 * Calls an instance method with no arguments, so the tapped view is dropped and the activity
 * cannot tell which view was clicked.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Routes every click to DecreaseDetailActivity.onAuditClick for the activity given to create.
 */
final class DecreaseDetailAuditClickListener implements View.OnClickListener {
  /**
   * Final reference, set only in the constructor.
   */
  private final DecreaseDetailActivity activity;

  private DecreaseDetailAuditClickListener(DecreaseDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(DecreaseDetailActivity activity) {
    return new DecreaseDetailAuditClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    activity.onAuditClick();
  }
}
