package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Any click on the attached view calls onNegativeClick with the clicked view.
 */
final class UploadIdNegativeClickListener implements View.OnClickListener {
  private final UploadIdActivity activity;

  private UploadIdNegativeClickListener(UploadIdActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(UploadIdActivity activity) {
    return new UploadIdNegativeClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    UploadIdActivity.onNegativeClick(activity, view);
  }
}
