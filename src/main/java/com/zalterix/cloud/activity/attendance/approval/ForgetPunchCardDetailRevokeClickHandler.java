/*
 * Can be built only through create, because the constructor is private. It passes the bound
 * activity and the clicked view to the static revoke handler on each click.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Sends revoke-button clicks to onRevokeClick.
 */
final class ForgetPunchCardDetailRevokeClickHandler implements View.OnClickListener {
  /**
   * Set once and final, so it keeps the activity reachable while registered.
   */
  private final ForgetPunchCardDetailActivity activity;

  private ForgetPunchCardDetailRevokeClickHandler(ForgetPunchCardDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ForgetPunchCardDetailActivity activity) {
    return new ForgetPunchCardDetailRevokeClickHandler(activity);
  }

  @Override
  public void onClick(View view) {
    ForgetPunchCardDetailActivity.onRevokeClick(activity, view);
  }
}
