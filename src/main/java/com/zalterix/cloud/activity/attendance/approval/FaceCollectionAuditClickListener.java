/*
 * Calls the activity's no-argument instance method, so the view that was clicked is ignored and
 * any registered view behaves the same.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Routes every click to FaceCollectionDetaiActivity.onAuditClick for the activity given to
 * create.
 */
final class FaceCollectionAuditClickListener implements View.OnClickListener {
  /**
   * Final reference to the activity, assigned in the constructor.
   */
  private final FaceCollectionDetaiActivity activity;

  private FaceCollectionAuditClickListener(FaceCollectionDetaiActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FaceCollectionDetaiActivity activity) {
    return new FaceCollectionAuditClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    activity.onAuditClick();
  }
}
