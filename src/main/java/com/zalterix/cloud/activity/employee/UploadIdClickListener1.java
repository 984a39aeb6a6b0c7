package com.zalterix.cloud.activity.employee;

import android.view.View;

/**
 * Any click on the attached view calls onSubmitBtnClicked, one call per tap.
 */
final class UploadIdClickListener1 implements View.OnClickListener {
  private final UploadIdActivity activity;

  private UploadIdClickListener1(UploadIdActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(UploadIdActivity activity) {
    return new UploadIdClickListener1(activity);
  }

  @Override
  public void onClick(View view) {
    UploadIdActivity.onPositiveClick(activity, view);
  }
}
