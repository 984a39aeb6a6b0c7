package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import android.view.View;

/**
 * Forwards every click, with its view, to onScheduleActionClick on the ScheduleActivity passed to create().
 */
final class ScheduleActionClickListener implements View.OnClickListener {
  private final ScheduleActivity activity;

  private ScheduleActionClickListener(ScheduleActivity activity)
  {
    this.activity = activity;
  }

  public static View.OnClickListener create(ScheduleActivity activity)
  {
    return new ScheduleActionClickListener(activity);
  }

  @Override
  public void onClick(View view)
  {
	  com.zalterix.cloud.activity.attendance.scheduling.schedule.ScheduleActivity.onScheduleActionClick(this.activity, view);
  }
}
