package com.zalterix.cloud.activity.attendance.punch;

import android.view.View;

/**
 * Hands the clicked view and the captured activity to PunchIdUploadActivity.onBackClick.
 * Instances come only from create.
 */
final class PunchIdUploadBackClickListener implements View.OnClickListener {
  private final PunchIdUploadActivity activity;

  private PunchIdUploadBackClickListener(PunchIdUploadActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PunchIdUploadActivity activity) {
    return new PunchIdUploadBackClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    PunchIdUploadActivity.onBackClick(activity, view);
  }
}
