/*
 * Sends a submit click to the examination activity's static submit handler, passing the activity
 * held since creation and the clicked view.
 */
package com.zalterix.cloud.activity.examination;

import android.view.View;

final class ExaminationActivitySubmitListener implements View.OnClickListener {
  private final ExaminationActivity activity;

  private ExaminationActivitySubmitListener(ExaminationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ExaminationActivity activity) {
    return new ExaminationActivitySubmitListener(activity);
  }

  @Override public void onClick(View view) {
    ExaminationActivity.handleSubmit(activity, view);
  }
}
