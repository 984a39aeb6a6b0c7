/*
 * Ignores the clicked view and always asks the bound activity for a preview with a fixed argument.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Routes every click to FaceCollectionDetaiActivity.previewImages for the activity given to
 * create.
 */
final class FaceCollectionBackImageClickListener implements View.OnClickListener {
  private final FaceCollectionDetaiActivity activity;

  private FaceCollectionBackImageClickListener(FaceCollectionDetaiActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FaceCollectionDetaiActivity activity) {
    return new FaceCollectionBackImageClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    // Passes 1 where the front-image listener passes 0, which is the only difference between the
    // two classes.
    activity.previewImages(1);
  }
}
