/*
 * Adapts TagFlowLayout tag clicks to the score-setting screen. The listener from create forwards
 * the view, position and parent to the activity's static handleTagClick and returns its boolean
 * unchanged.
 */
package com.zalterix.cloud.activity.taskaudit;

import android.view.View;

import com.zalterix.cloud.widget.flowTag.FlowLayout;
import com.zalterix.cloud.widget.flowTag.TagFlowLayout;

final class TaskScoreSettingTagListener implements TagFlowLayout.OnTagClickListener {
  private final TaskScoreSettingActivity activity;

  private TaskScoreSettingTagListener(TaskScoreSettingActivity activity) {
    this.activity = activity;
  }

  public static TagFlowLayout.OnTagClickListener create(TaskScoreSettingActivity activity) {
    return new TaskScoreSettingTagListener(activity);
  }

  @Override
  public boolean onTagClick(View view, int position, FlowLayout parent) {
    return TaskScoreSettingActivity.handleTagClick(activity, view, position, parent);
  }
}
