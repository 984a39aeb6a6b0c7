package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards each click to previewFace with the clicked view, and keeps the activity reachable for
 * as long as a view holds this listener.
 */
final class FaceCollectionDetailClickHandler implements View.OnClickListener {
  private final FaceCollectionDetaiActivity activity;

  private FaceCollectionDetailClickHandler(FaceCollectionDetaiActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FaceCollectionDetaiActivity activity) {
    return new FaceCollectionDetailClickHandler(activity);
  }

  @Override
  public void onClick(View view) {
    activity.previewFace();
  }
}
