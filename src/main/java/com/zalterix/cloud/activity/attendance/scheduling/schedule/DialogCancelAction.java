package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;

/**
 * Button action bound to one ConfirmDialog. A press hands only that dialog to access$5500, and no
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
  public void onBtnClick()
  {
	  com.zalterix.cloud.activity.attendance.scheduling.schedule.ScheduleActivity.access$5500(this.dialog);
  }
}
