package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Routes every click to ChooseLeaveActivity.handleSelectClick for the activity given to create.
 */
final class ChooseLeaveSelectClickListener implements View.OnClickListener {
  private final ChooseLeaveActivity activity;

  private ChooseLeaveSelectClickListener(ChooseLeaveActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ChooseLeaveActivity activity) {
    return new ChooseLeaveSelectClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    ChooseLeaveActivity.handleSelectClick(activity, v);
  }
}
