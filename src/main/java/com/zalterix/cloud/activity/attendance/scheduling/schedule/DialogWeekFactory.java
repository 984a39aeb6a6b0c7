/*
 * Turns a week dialog button click into ScheduleOfAutoActivity.onWeekDialogConfirm, passing the
 * activity, dialog and JSON array fixed in create.
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.alibaba.fastjson.JSONArray;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.DialogListeners;

final class DialogWeekFactory implements DialogListeners.DialogButtonListener {

    private final ScheduleOfAutoActivity activity;
    private final ConfirmDialog dialog;
    /**
     * The array is shared by reference with whoever called create, so elements added later still
     * reach onWeekDialogConfirm.
     */
    private final JSONArray array;

    private DialogWeekFactory(ScheduleOfAutoActivity activity, ConfirmDialog dialog, JSONArray array) {
        this.activity = activity;
        this.dialog = dialog;
        this.array = array;
    }

    public static DialogListeners.DialogButtonListener create(ScheduleOfAutoActivity activity, ConfirmDialog dialog, JSONArray array) {
        return new DialogWeekFactory(activity, dialog, array);
    }

    @Override
    public void onClick() {
        // This has the same shape as DialogConfirmFactory. Only the static method it calls
        // differs.
        ScheduleOfAutoActivity.onWeekDialogConfirm(activity, dialog, array);
    }
}
