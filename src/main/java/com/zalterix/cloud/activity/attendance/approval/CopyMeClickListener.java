/*
 * Sends every click, with the clicked view, to CopyMeListActivity.handleClick for the activity
 * captured by create.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

final class CopyMeClickListener implements View.OnClickListener {
  private final CopyMeListActivity activity;

  private CopyMeClickListener(CopyMeListActivity activity) {
    this.activity = activity;
  }

  /**
   * handleClick receives the view, so one listener can be set on several views.
   */
  public static View.OnClickListener create(CopyMeListActivity activity) {
    return new CopyMeClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    CopyMeListActivity.handleClick(activity, v);
  }
}
