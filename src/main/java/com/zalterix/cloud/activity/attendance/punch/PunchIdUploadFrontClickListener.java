package com.zalterix.cloud.activity.attendance.punch;

import android.view.View;

/**
 * Hands the clicked view and the captured activity to PunchIdUploadActivity.onFrontClick.
 * Instances come only from create.
 */
final class PunchIdUploadFrontClickListener implements View.OnClickListener {
  private final PunchIdUploadActivity activity;

  private PunchIdUploadFrontClickListener(PunchIdUploadActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PunchIdUploadActivity activity) {
    return new PunchIdUploadFrontClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    PunchIdUploadActivity.onFrontClick(activity, view);
  }
}
