/*
 * Turns plain view clicks on the score-setting screen into calls to the activity's static
 * start-time handler. It passes the activity captured by create and the view that was clicked.
 */
package com.zalterix.cloud.activity.taskaudit;

import android.view.View;

final class TaskScoreSettingClickListener implements View.OnClickListener {
  private final TaskScoreSettingActivity activity;

  private TaskScoreSettingClickListener(TaskScoreSettingActivity activity) {
    this.activity = activity;
  }

  /**
   * Every view registered with this listener reaches handleStartTimeClick.
   */
  public static View.OnClickListener create(TaskScoreSettingActivity activity) {
    return new TaskScoreSettingClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    TaskScoreSettingActivity.handleStartTimeClick(activity, v);
  }
}
