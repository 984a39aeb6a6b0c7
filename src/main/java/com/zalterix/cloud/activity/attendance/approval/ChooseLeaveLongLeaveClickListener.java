/*
 * Can be built only through create, because the constructor is private. It passes the bound
 * activity and the tapped view to a static handler on ChooseLeaveActivity.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Routes every click to ChooseLeaveActivity.handleLongLeaveClick for the activity given to create.
 */
final class ChooseLeaveLongLeaveClickListener implements View.OnClickListener {
  /**
   * Final reference to the activity, kept reachable while registered on a view.
   */
  private final ChooseLeaveActivity activity;

  private ChooseLeaveLongLeaveClickListener(ChooseLeaveActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ChooseLeaveActivity activity) {
    return new ChooseLeaveLongLeaveClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    ChooseLeaveActivity.handleLongLeaveClick(activity, v);
  }
}
