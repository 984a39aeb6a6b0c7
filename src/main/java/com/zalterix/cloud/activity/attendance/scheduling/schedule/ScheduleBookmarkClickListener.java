package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import android.view.View;

/**
 * Forwards every click, with its view, to onBookmarkClick on the ScheduleActivity passed to create().
 */
final class ScheduleBookmarkClickListener implements View.OnClickListener {
  private final ScheduleActivity activity;

  private ScheduleBookmarkClickListener(ScheduleActivity activity)
  {
    this.activity = activity;
  }

  public static View.OnClickListener create(ScheduleActivity activity)
  {
    return new ScheduleBookmarkClickListener(activity);
  }

  @Override
  public void onClick(View view)
  {
	  com.zalterix.cloud.activity.attendance.scheduling.schedule.ScheduleActivity.onBookmarkClick(this.activity, view);
  }
}
