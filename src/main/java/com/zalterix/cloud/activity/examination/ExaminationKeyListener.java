/*
 * Sends key events from a dialog to the examination activity's static key handler. It adds the
 * activity and the exam time dialog captured at creation to the event's own arguments.
 */
package com.zalterix.cloud.activity.examination;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.zalterix.cloud.dialog.ExamTimeDialog;

final class ExaminationKeyListener implements DialogInterface.OnKeyListener {
  private final ExaminationActivity activity;
  private final ExamTimeDialog dialog;

  private ExaminationKeyListener(ExaminationActivity activity, ExamTimeDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public static DialogInterface.OnKeyListener create(ExaminationActivity activity,
      ExamTimeDialog dialog) {
    return new ExaminationKeyListener(activity, dialog);
  }

  /**
   * The handler's boolean result is returned unchanged, so the activity alone decides whether the
   * key is consumed.
   */
  @Override public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
    return ExaminationActivity.handleKey(activity, dialog, dialogInterface, keyCode, event);
  }
}
