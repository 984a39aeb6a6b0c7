/*
 * Feeds string results into the score-setting screen. create wraps the activity in a raw-typed
 * Consumer that casts each accepted value to String.
 */
package com.zalterix.cloud.activity.taskaudit;

import com.annimon.stream.function.Consumer;

final class TaskScoreSettingStringListener implements Consumer {
  /**
   * This holds the activity.
   */
  private final TaskScoreSettingActivity activity;

  private TaskScoreSettingStringListener(TaskScoreSettingActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(TaskScoreSettingActivity activity) {
    return new TaskScoreSettingStringListener(activity);
  }

  @Override
  public void accept(Object value) {
    // A value that is not a String throws ClassCastException here. A null passes the cast and
    // reaches onStringResult as null.
    activity.onStringResult((String) value);
  }
}
