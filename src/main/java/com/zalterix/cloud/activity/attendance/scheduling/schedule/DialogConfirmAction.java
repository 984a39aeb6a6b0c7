package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;

/**
 * Button action holding both the activity and its ConfirmDialog. A press hands the pair to
 * onDialogConfirm. DialogCancelAction, by contrast, keeps only the dialog.
 */
final class DialogConfirmAction implements DialogButtonListener {
  private final ScheduleActivity activity;
  private final ConfirmDialog dialog;

  private DialogConfirmAction(ScheduleActivity activity, ConfirmDialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  public static DialogButtonListener create(ScheduleActivity activity, ConfirmDialog dialog)
  {
    return new DialogConfirmAction(activity, dialog);
  }

  @Override
  public void onClick()
  {
	  com.zalterix.cloud.activity.attendance.scheduling.schedule.ScheduleActivity.onDialogConfirm(this.activity, this.dialog);
  }
}
