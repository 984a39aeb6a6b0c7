package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Any click on the attached view calls onAddPhotoClick with the clicked view.
 */
final class UploadIdClickListener2 implements View.OnClickListener {
  private final UploadIdActivity activity;

  private UploadIdClickListener2(UploadIdActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(UploadIdActivity activity) {
    return new UploadIdClickListener2(activity);
  }

  @Override
  public void onClick(View view) {
    UploadIdActivity.onNegativeClick(activity, view);
  }
}
