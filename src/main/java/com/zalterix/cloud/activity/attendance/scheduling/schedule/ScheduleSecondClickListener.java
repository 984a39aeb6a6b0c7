package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import android.view.View;

/**
 * Forwards every click, with its view, to onScheduleSecondClick on the ScheduleActivity passed to create().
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
	  com.zalterix.cloud.activity.attendance.scheduling.schedule.ScheduleActivity.onScheduleSecondClick(this.activity, view);
  }
}
