package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import android.view.View;

/**
 * Forwards every click, with its view, to onScheduleFifthClick on the ScheduleActivity passed to create().
 */
final class ScheduleFifthClickListener implements View.OnClickListener {
  private final ScheduleActivity activity;

  private ScheduleFifthClickListener(ScheduleActivity activity)
  {
    this.activity = activity;
  }

  public static View.OnClickListener create(ScheduleActivity activity)
  {
    return new ScheduleFifthClickListener(activity);
  }

  @Override
  public void onClick(View view)
  {
	  com.zalterix.cloud.activity.attendance.scheduling.schedule.ScheduleActivity.onScheduleFifthClick(this.activity, view);
  }
}
