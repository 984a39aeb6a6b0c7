/*
 * Turns a month dialog button click into ScheduleOfAutoActivity.onMonthDialogConfirm with the
 * activity, dialog, text and JSON array captured by create.
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.alibaba.fastjson.JSONArray;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.DialogListeners;

final class DialogMonthFactory implements DialogListeners.DialogButtonListener {

    private final ScheduleOfAutoActivity activity;
    private final ConfirmDialog dialog;
    /**
     * The field is final and a String cannot change, so every click sends the text given to
     * create. Only the array's contents can change afterwards, because its reference is shared.
     */
    private final String text;
    private final JSONArray array;

    private DialogMonthFactory(ScheduleOfAutoActivity activity, ConfirmDialog dialog, String text, JSONArray array) {
        this.activity = activity;
        this.dialog = dialog;
        this.text = text;
        this.array = array;
    }

    public static DialogListeners.DialogButtonListener create(ScheduleOfAutoActivity activity, ConfirmDialog dialog, String text, JSONArray array) {
        return new DialogMonthFactory(activity, dialog, text, array);
    }

    @Override
    public void onClick() {
        // The arguments go in the order activity, dialog, text, array. Each has a different type,
        // so a reordering would not compile.
        ScheduleOfAutoActivity.onMonthDialogConfirm(activity, dialog, text, array);
    }
}
