package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Sends each click to remindersClick with the clicked view. It holds the activity while the view
 * keeps this listener.
 */
final class SpontaneousShiftDetailRemindersClickHandler implements View.OnClickListener {
  private final SpontaneousShiftDetailActivity activity;

  private SpontaneousShiftDetailRemindersClickHandler(SpontaneousShiftDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(SpontaneousShiftDetailActivity activity) {
    return new SpontaneousShiftDetailRemindersClickHandler (activity);
  }

  @Override
  public void onClick(View view) {
    activity.remindersClick(view);
  }
}
