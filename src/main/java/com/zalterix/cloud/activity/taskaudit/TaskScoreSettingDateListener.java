/*
 * Receives dates picked through DateUtils' selection callback. Each date goes unchanged, with the
 * activity bound by create, to the score-setting screen's static handleDateSelected.
 */
package com.zalterix.cloud.activity.taskaudit;

import com.zalterix.cloud.utils.DateUtils;

import java.util.Date;

final class TaskScoreSettingDateListener implements DateUtils.OnDateSelectListener {
  private final TaskScoreSettingActivity activity;

  private TaskScoreSettingDateListener(TaskScoreSettingActivity activity) {
    this.activity = activity;
  }

  public static DateUtils.OnDateSelectListener create(TaskScoreSettingActivity activity) {
    return new TaskScoreSettingDateListener(activity);
  }

  @Override
  public void onDateSelected(Date selectDate) {
    TaskScoreSettingActivity.handleDateSelected(activity, selectDate);
  }
}
