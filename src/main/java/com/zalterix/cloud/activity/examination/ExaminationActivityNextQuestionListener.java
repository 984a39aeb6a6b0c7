package com.zalterix.cloud.activity.examination;

import android.view.View;

/**
 * Set on the "下一题" button; forwards every click to ExaminationActivity.handleNextQuestionClick,
 * which shows the next question or, on the last one, submits the paper.
 */
final class ExaminationActivityNextQuestionListener implements View.OnClickListener {
  private final ExaminationActivity activity;

  private ExaminationActivityNextQuestionListener(ExaminationActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ExaminationActivity activity) {
    return new ExaminationActivityNextQuestionListener(activity);
  }

  @Override public void onClick(View view) {
    ExaminationActivity.handleNextQuestionClick(activity, view);
  }
}
