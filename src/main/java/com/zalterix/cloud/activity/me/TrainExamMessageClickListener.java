package com.zalterix.cloud.activity.me;

import android.view.View;

/**
 * Click callback that forwards the clicked view to TrainExamMessageActivity.onClick for
 * that activity instance.
 */
final class TrainExamMessageClickListener implements View.OnClickListener {
  private final TrainExamMessageActivity activity;

  private TrainExamMessageClickListener(TrainExamMessageActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(TrainExamMessageActivity activity) {
    return new TrainExamMessageClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onClick(view);
  }
}
