package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Sends each click to revokedClick with the clicked view. It holds the activity while the view
 * keeps this listener.
 */
final class ResignationAppDetailRevokedClickHandler implements View.OnClickListener {
  private final ResignationAppDetailActivity activity;

  private ResignationAppDetailRevokedClickHandler(ResignationAppDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ResignationAppDetailActivity activity) {
    return new ResignationAppDetailRevokedClickHandler (activity);
  }

  @Override
  public void onClick(View view) {
    activity.revokedClick(view);
  }
}
