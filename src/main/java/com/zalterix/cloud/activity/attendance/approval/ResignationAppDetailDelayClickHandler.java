package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to delayClick with the clicked view. Each call to create builds a separate
 * listener instance.
 */
final class ResignationAppDetailDelayClickHandler implements View.OnClickListener {
  private final ResignationAppDetailActivity activity;

  private ResignationAppDetailDelayClickHandler(ResignationAppDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ResignationAppDetailActivity activity) {
    return new ResignationAppDetailDelayClickHandler (activity);
  }

  @Override
  public void onClick(View view) {
    activity.delayClick(view);
  }
}
