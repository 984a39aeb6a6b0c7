/*
 * Click listener that forwards each click, with the FaceDetectActivity captured at creation, to
 * the static FaceDetectActivity.onFaceDetectClick. Instances come only from create.
 */
package com.zalterix.cloud.activity.attendance.punch;

import android.view.View;

final class FaceDetectClickListener implements View.OnClickListener {
  private final FaceDetectActivity activity;

  private FaceDetectClickListener(FaceDetectActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FaceDetectActivity activity) {
    return new FaceDetectClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    FaceDetectActivity.onFaceDetectClick(activity, view);
  }
}
