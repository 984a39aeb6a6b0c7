package com.zalterix.cloud.activity.attendance.punch;

import android.view.View;

/**
 * Hands the clicked view and the captured activity to PunchIdUploadActivity.onIdUploadSecondClick.
 * Instances come only from create.
 */
final class PunchIdUploadSecondClickListener implements View.OnClickListener {
  private final PunchIdUploadActivity activity;

  private PunchIdUploadSecondClickListener(PunchIdUploadActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PunchIdUploadActivity activity) {
    return new PunchIdUploadSecondClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    PunchIdUploadActivity.onIdUploadSecondClick(activity, view);
  }
}
