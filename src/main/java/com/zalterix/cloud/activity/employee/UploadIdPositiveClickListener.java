package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Any click on the attached view calls onPositiveClick, one call per tap.
 */
final class UploadIdPositiveClickListener implements View.OnClickListener {
  private final UploadIdActivity activity;

  private UploadIdPositiveClickListener(UploadIdActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(UploadIdActivity activity) {
    return new UploadIdPositiveClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    UploadIdActivity.onPositiveClick(activity, view);
  }
}
