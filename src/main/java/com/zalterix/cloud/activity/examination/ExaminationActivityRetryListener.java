/*
 * Sends a retry click to the examination activity's static retry handler, passing the activity
 * captured when the listener is created and the clicked view.
 */
package com.zalterix.cloud.activity.examination;

import android.view.View;

final class ExaminationActivityRetryListener implements View.OnClickListener {
  private final ExaminationActivity activity;

  private ExaminationActivityRetryListener(ExaminationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ExaminationActivity activity) {
    return new ExaminationActivityRetryListener(activity);
  }

  @Override public void onClick(View view) {
    ExaminationActivity.handleRetry(activity, view);
  }
}
