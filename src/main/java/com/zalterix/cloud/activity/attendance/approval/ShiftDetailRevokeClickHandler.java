/*
 * Forwards each click on the view it is attached to into the activity's revokeClick, passing the
 * clicked view unchanged.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

final class ShiftDetailRevokeClickHandler implements View.OnClickListener {
  private final ShiftDetailActivity activity;

  private ShiftDetailRevokeClickHandler(ShiftDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so this is the sole factory; each call returns a new listener.
   */
  public static View.OnClickListener create(ShiftDetailActivity activity) {
    return new ShiftDetailRevokeClickHandler (activity);
  }

  @Override
  public void onClick(View view) {
    activity.revokeClick(view);
  }
}
