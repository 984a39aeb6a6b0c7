/*
 * Adapts View.OnClickListener so that each click passes the clicked view, with the activity
 * captured at creation, to ScheduleResultWeekActivity.onViewClick.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class ScheduleResultWeekClickListener implements android.view.View.OnClickListener {

  private final ScheduleResultWeekActivity activity;

  private ScheduleResultWeekClickListener(ScheduleResultWeekActivity scheduleResultWeekActivity) {
    this.activity = scheduleResultWeekActivity;
  }

  public static android.view.View.OnClickListener create(ScheduleResultWeekActivity scheduleResultWeekActivity) {
    return new ScheduleResultWeekClickListener(scheduleResultWeekActivity);
  }

  @Override
  public void onClick(View view) {
    // Which view was clicked is left for onViewClick to decide, so one instance may serve several
    // views.
    ScheduleResultWeekActivity.onViewClick(this.activity, view);
  }
}
