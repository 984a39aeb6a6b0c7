/*
 * Turns a dialog button click into ScheduleOfAutoActivity.onDialogConfirm, passing the activity,
 * dialog and JSON array that create captured, in that order.
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.alibaba.fastjson.JSONArray;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.DialogListeners;

final class DialogConfirmFactory implements DialogListeners.DialogButtonListener {

    private final ScheduleOfAutoActivity activity;
    private final ConfirmDialog dialog;
    /**
     * The constructor stores the caller's array reference without copying it, so anything added to
     * the array after create is visible when the button is clicked.
     */
    private final JSONArray array;

    private DialogConfirmFactory(ScheduleOfAutoActivity activity, ConfirmDialog dialog, JSONArray array) {
        this.activity = activity;
        this.dialog = dialog;
        this.array = array;
    }

    public static DialogListeners.DialogButtonListener create(ScheduleOfAutoActivity activity, ConfirmDialog dialog, JSONArray array) {
        return new DialogConfirmFactory(activity, dialog, array);
    }

    @Override
    public void onClick() {
        // onDialogConfirm is static, so the captured activity goes in as its first argument.
        ScheduleOfAutoActivity.onDialogConfirm(activity, dialog, array);
    }
}
