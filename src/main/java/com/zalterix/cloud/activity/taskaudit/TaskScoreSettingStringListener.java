package com.zalterix.cloud.activity.taskaudit;

import com.a.a.a.h;

final class TaskScoreSettingStringListener implements h {
  /**
   * This holds a StringResultListener, not the activity itself.
   */
  private final TaskScoreSettingActivity.StringResultListener activity;

  private TaskScoreSettingStringListener(TaskScoreSettingActivity.StringResultListener activity) {
    this.activity = activity;
  }

  public static h create(TaskScoreSettingActivity.StringResultListener activity) {
    return new TaskScoreSettingStringListener(activity);
  }

  @Override
  public void a(Object value) {
    // The value is cast to String, so any other type throws ClassCastException.
    TaskScoreSettingActivity.StringResultListener.onStringResult(activity, (String) value);
  }
}
