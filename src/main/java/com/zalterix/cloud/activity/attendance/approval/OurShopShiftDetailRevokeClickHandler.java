/*
 * Forwards clicks on the view it is set on to the activity's revokeClick, passing the clicked view
 * unchanged.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

final class OurShopShiftDetailRevokeClickHandler implements View.OnClickListener {
  private final OurShopShiftDetailActivity activity;

  private OurShopShiftDetailRevokeClickHandler(OurShopShiftDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * With the constructor private, this is the only way to obtain the listener; each call allocates
   * a new one.
   */
  public static View.OnClickListener create(OurShopShiftDetailActivity activity) {
    return new OurShopShiftDetailRevokeClickHandler (activity);
  }

  @Override
  public void onClick(View view) {
    activity.revokeClick(view);
  }
}
