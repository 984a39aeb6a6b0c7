/*
 * Adapts a click to ChangeMobileDetailActivity: each click, with its view, goes to the static
 * handlePassClick along with the activity that create captured.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

final class ChangeMobileDetailClickListener implements View.OnClickListener {
  private final ChangeMobileDetailActivity activity;

  private ChangeMobileDetailClickListener(ChangeMobileDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * Only way to build one, since the constructor is private.
   */
  public static View.OnClickListener create(ChangeMobileDetailActivity activity) {
    return new ChangeMobileDetailClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    ChangeMobileDetailActivity.handlePassClick(activity, v);
  }
}
