/*
 * Adapts View.OnClickListener so that each click passes the clicked view, with the activity
 * captured at creation, to SchedulSettingActivity.onViewClick.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class SchedulSettingClickListener implements android.view.View.OnClickListener {

  private final SchedulSettingActivity activity;

  private SchedulSettingClickListener(SchedulSettingActivity schedulSettingActivity) {
    this.activity = schedulSettingActivity;
  }

  public static android.view.View.OnClickListener create(SchedulSettingActivity schedulSettingActivity) {
    return new SchedulSettingClickListener(schedulSettingActivity);
  }

  @Override
  public void onClick(View view) {
    // Which view was clicked is left for onViewClick to decide, so one instance can be shared by
    // several views.
    SchedulSettingActivity.onViewClick(this.activity, view);
  }
}
