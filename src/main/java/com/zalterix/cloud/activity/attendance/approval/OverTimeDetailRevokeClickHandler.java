/*
 * Routes clicks from the view it is set on to the activity's revokeClick, with the clicked view as
 * the sole argument.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

final class OverTimeDetailRevokeClickHandler implements View.OnClickListener {
  private final OverTimeDetailActivity activity;

  private OverTimeDetailRevokeClickHandler(OverTimeDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * This is the only factory, since the constructor is private; it returns a new instance on each
   * call.
   */
  public static View.OnClickListener create(OverTimeDetailActivity activity) {
    return new OverTimeDetailRevokeClickHandler (activity);
  }

  @Override
  public void onClick(View view) {
    activity.revokeClick(view);
  }
}
