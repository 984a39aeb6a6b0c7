/*
 * Can be built only through create, because the constructor is private. It hands the stored
 * activity and the clicked view to a static revoke handler on the activity class.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Sends revoke-button clicks to onRevokeClick.
 */
final class InterShopShiftDetailRevokeClickHandler implements View.OnClickListener {
  /**
   * Set once and final, so clicks always reach the same activity.
   */
  private final InterShopShiftDetailActivity activity;

  private InterShopShiftDetailRevokeClickHandler(InterShopShiftDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(InterShopShiftDetailActivity activity) {
    return new InterShopShiftDetailRevokeClickHandler(activity);
  }

  @Override
  public void onClick(View view) {
    InterShopShiftDetailActivity.onRevokeClick(activity, view);
  }
}
