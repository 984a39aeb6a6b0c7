package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to revokeClick with the clicked view. Each call to create builds a separate
 * listener instance.
 */
final class ResignationAppDetailClickHandler2500 implements View.OnClickListener {
  private final ResignationAppDetailActivity activity;

  private ResignationAppDetailClickHandler2500(ResignationAppDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ResignationAppDetailActivity activity) {
    return new ResignationAppDetailClickHandler2500 (activity);
  }

  @Override
  public void onClick(View view) {
    activity.revokeClick(view);
  }
}
