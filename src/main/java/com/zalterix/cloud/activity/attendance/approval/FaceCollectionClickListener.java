/*
 * Ignores which view was clicked and calls the activity's instance method directly, so the
 * listener acts the same wherever it is attached.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Routes every click to FaceCollectionDetaiActivity.onRemindersClick for the activity given to create.
 */
final class FaceCollectionClickListener implements View.OnClickListener {
  private final FaceCollectionDetaiActivity activity;

  private FaceCollectionClickListener(FaceCollectionDetaiActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private; create is the only way in.
   */
  public static View.OnClickListener create(FaceCollectionDetaiActivity activity) {
    return new FaceCollectionClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    activity.onRemindersClick();
  }
}
