package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import android.view.View;

/**
 * Forwards every click, with its view, to access$5800 on the ScheduleActivity passed to create().
 */
final class ScheduleSecondClickListener implements View.OnClickListener {
  private final ScheduleActivity activity;

  private ScheduleSecondClickListener(ScheduleActivity activity)
  {
    this.activity = activity;
  }

  public static View.OnClickListener create(ScheduleActivity activity)
  {
    return new ScheduleSecondClickListener(activity);
  }

  @Override
  public void onClick(View view)
  {
	  com.zalterix.cloud.activity.attendance.scheduling.schedule.ScheduleActivity.access$5800(this.activity, view);
  }
}
