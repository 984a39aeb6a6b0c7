/*
 * Forwards clicks on the view it is set on to the activity's revokeClick, passing the clicked view
 * through unchanged.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

final class SpontaneousShiftDetailRevokeClickHandler implements View.OnClickListener {
  private final SpontaneousShiftDetailActivity activity;

  private SpontaneousShiftDetailRevokeClickHandler(SpontaneousShiftDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so listeners come only from this factory, and each call builds a
   * separate instance.
   */
  public static View.OnClickListener create(SpontaneousShiftDetailActivity activity) {
    return new SpontaneousShiftDetailRevokeClickHandler (activity);
  }

  @Override
  public void onClick(View view) {
    activity.revokeClick(view);
  }
}
