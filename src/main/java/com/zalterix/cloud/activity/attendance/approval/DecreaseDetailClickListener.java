/*
 * The clicked view is ignored and an instance method is called rather than a static handler, so
 * one instance gives the same result on any view it is set on.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Routes every click to DecreaseDetailActivity.onRemindersClick for the activity given to create.
 */
final class DecreaseDetailClickListener implements View.OnClickListener {
  private final DecreaseDetailActivity activity;

  private DecreaseDetailClickListener(DecreaseDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(DecreaseDetailActivity activity) {
    return new DecreaseDetailClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    activity.onRemindersClick();
  }
}
