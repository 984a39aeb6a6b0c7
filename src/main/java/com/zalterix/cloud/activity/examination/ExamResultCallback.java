/*
 * Adapts the exam time dialog's answer callback to a static handler on the examination activity.
 * It carries the activity and the exam result bean captured at creation, so the handler receives
 * both when an answer arrives.
 */
package com.zalterix.cloud.activity.examination;

import com.zalterix.cloud.bean.examination.ExamResultBean;
import com.zalterix.cloud.dialog.ExamTimeDialog;

final class ExamResultCallback implements ExamTimeDialog.AnswerListener {
  private final ExaminationActivity activity;
  private final ExamResultBean bean;

  private ExamResultCallback(ExaminationActivity activity, ExamResultBean bean) {
    this.activity = activity;
    this.bean = bean;
  }

  public static ExamTimeDialog.AnswerListener create(ExaminationActivity activity,
      ExamResultBean bean) {
    return new ExamResultCallback(activity, bean);
  }

  @Override public void onAnswer() {
    ExaminationActivity.handleAnswer(activity, bean);
  }
}
