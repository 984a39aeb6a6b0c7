package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Routes every click to ChooseLeaveActivity.handleSubmitClick for the activity given to create.
 */
final class ChooseLeaveSubmitClickListener implements View.OnClickListener {
  private final ChooseLeaveActivity activity;

  private ChooseLeaveSubmitClickListener(ChooseLeaveActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ChooseLeaveActivity activity) {
    return new ChooseLeaveSubmitClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    ChooseLeaveActivity.handleSubmitClick(activity, v);
  }
}
