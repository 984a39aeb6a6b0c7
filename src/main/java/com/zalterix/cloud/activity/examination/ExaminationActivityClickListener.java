/*
 * Sends every view click to the examination activity's static click handler, passing the activity
 * captured at creation along with the clicked view.
 */
package com.zalterix.cloud.activity.examination;

import android.view.View;

final class ExaminationActivityClickListener implements View.OnClickListener {
  private final ExaminationActivity activity;

  private ExaminationActivityClickListener(ExaminationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ExaminationActivity activity) {
    return new ExaminationActivityClickListener(activity);
  }

  @Override public void onClick(View view) {
    ExaminationActivity.handleClick(activity, view);
  }
}
