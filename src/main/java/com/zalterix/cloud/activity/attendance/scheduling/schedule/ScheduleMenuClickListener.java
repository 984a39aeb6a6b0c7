package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import android.view.View;

/**
 * Forwards every click, with its view, to onMenuClick on the ScheduleActivity passed to create().
 */
final class ScheduleMenuClickListener implements View.OnClickListener {
  private final ScheduleActivity activity;

  private ScheduleMenuClickListener(ScheduleActivity activity)
  {
    this.activity = activity;
  }

  public static View.OnClickListener create(ScheduleActivity activity)
  {
    return new ScheduleMenuClickListener(activity);
  }

  @Override
  public void onClick(View view)
  {
	  com.zalterix.cloud.activity.attendance.scheduling.schedule.ScheduleActivity.onMenuClick(this.activity, view);
  }
}
