package com.zalterix.cloud.activity.attendance.punch;

import android.view.View;

/**
 * Hands the clicked view and the captured activity to PunchIdUploadActivity.onIdUploadClick.
 * Instances come only from create.
 */
final class PunchIdUploadClickListener implements View.OnClickListener {
  private final PunchIdUploadActivity activity;

  private PunchIdUploadClickListener(PunchIdUploadActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PunchIdUploadActivity activity) {
    return new PunchIdUploadClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    PunchIdUploadActivity.onIdUploadClick(activity, view);
  }
}
