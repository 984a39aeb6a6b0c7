package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Sends each click to remindersClick with the clicked view. The listener holds only the activity.
 */
final class ShiftDetailRemindersClickHandler implements View.OnClickListener {
  private final ShiftDetailActivity activity;

  private ShiftDetailRemindersClickHandler(ShiftDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ShiftDetailActivity activity) {
    return new ShiftDetailRemindersClickHandler (activity);
  }

  @Override
  public void onClick(View view) {
    activity.remindersClick(view);
  }
}
