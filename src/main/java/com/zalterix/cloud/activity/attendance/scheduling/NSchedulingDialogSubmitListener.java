/*
 * Confirm dialog button listener that binds an activity, the dialog, a boolean flag and a
 * JSONArray when it is created. On each click it passes all four to the static
 * NSchedulingActivity.onSubmitDialogClick.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.alibaba.fastjson.JSONArray;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;

final class NSchedulingDialogSubmitListener implements DialogButtonListener {
  private final NSchedulingActivity activity;
  private final ConfirmDialog dialog;
  private final boolean flag;
  /**
   * The constructor stores the array reference directly, so any change made to that JSONArray
   * after create is seen when the button is pressed.
   */
  private final JSONArray array;

  private NSchedulingDialogSubmitListener(NSchedulingActivity activity, ConfirmDialog dialog, boolean flag, JSONArray array) {
    this.activity = activity;
    this.dialog = dialog;
    this.flag = flag;
    this.array = array;
  }

  public static DialogButtonListener create(NSchedulingActivity activity, ConfirmDialog dialog, boolean flag, JSONArray array) {
    return new NSchedulingDialogSubmitListener(activity, dialog, flag, array);
  }

  @Override
  public void onClick() {
    NSchedulingActivity.onSubmitDialogClick(this.activity, this.dialog, this.flag, this.array);
  }
}
