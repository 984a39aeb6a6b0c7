package com.zalterix.cloud.activity.home;

import android.view.View;

/**
 * Routes retry clicks to the static AttendcaceDataDetailActivity.handleRetry. The activity given to
 * create is held for the listener's whole lifetime.
 */
final class AttendanceDataDetailClickListener implements View.OnClickListener {
  private final AttendcaceDataDetailActivity activity;

  private AttendanceDataDetailClickListener(AttendcaceDataDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AttendcaceDataDetailActivity activity) {
    return new AttendanceDataDetailClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    AttendcaceDataDetailActivity.handleRetry(activity, view);
  }
}
