package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.alibaba.fastjson.JSONArray;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.DialogListeners;

/**
 * Month dialog confirm listener that passes the activity, dialog and array captured at creation to
 * onNextMonthDialogConfirm. The array is held by reference, so later additions are seen.
 */
final class DialogNextMonthFactory implements DialogListeners.DialogButtonListener {

    private final ScheduleOfAutoActivity activity;
    private final ConfirmDialog dialog;
    private final JSONArray array;

    private DialogNextMonthFactory(ScheduleOfAutoActivity activity, ConfirmDialog dialog, JSONArray array) {
        this.activity = activity;
        this.dialog = dialog;
        this.array = array;
    }

    public static DialogListeners.DialogButtonListener create(ScheduleOfAutoActivity activity, ConfirmDialog dialog, JSONArray array) {
        return new DialogNextMonthFactory(activity, dialog, array);
    }

    @Override
    public void onClick() {
        ScheduleOfAutoActivity.onNextMonthDialogConfirm(activity, dialog, array);
    }
}
