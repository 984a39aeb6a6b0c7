/*
 * Can be built only through create, because the constructor is private. It holds one activity and
 * hands it, with the clicked view, to a static handler on each click.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Routes every click to ChooseLeaveActivity.handleShortLeaveClick for the activity given to create.
 */
final class ChooseLeaveShortLeaveClickListener implements View.OnClickListener {
  /**
   * Set once and final, so clicks always reach the activity given to create.
   */
  private final ChooseLeaveActivity activity;

  private ChooseLeaveShortLeaveClickListener(ChooseLeaveActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ChooseLeaveActivity activity) {
    return new ChooseLeaveShortLeaveClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    ChooseLeaveActivity.handleShortLeaveClick(activity, v);
  }
}
