package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;

/**
 * Button action bound to one ConfirmDialog. A press hands only that dialog to onDialogCancel, and no
 * activity is kept.
 */
final class DialogCancelAction implements DialogButtonListener {
  private final ConfirmDialog dialog;

  private DialogCancelAction(ConfirmDialog dialog)
  {
    this.dialog = dialog;
  }

  public static DialogButtonListener create(ConfirmDialog dialog)
  {
    return new DialogCancelAction(dialog);
  }

  @Override
  public void onClick()
  {
	  com.zalterix.cloud.activity.attendance.scheduling.schedule.ScheduleActivity.onDialogCancel(this.dialog);
  }
}
