/*
 * Forwards clicks to the static UploadHealthPhotoActivity.onPhotoClick, passing the captured
 * activity explicitly because a static handler has no instance of its own.
 */
package com.zalterix.cloud.activity.employee;

import android.view.View;

final class UploadHealthPhotoClickListener implements View.OnClickListener {
  private final UploadHealthPhotoActivity activity;

  private UploadHealthPhotoClickListener(UploadHealthPhotoActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(UploadHealthPhotoActivity activity) {
    return new UploadHealthPhotoClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    UploadHealthPhotoActivity.onPhotoClick(activity, view);
  }
}
