package com.zalterix.cloud.activity.attendance.scheduling;

import com.alibaba.fastjson.JSONArray;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;

/**
 * Captures the activity, dialog and array at creation. Because the array is held by reference,
 * showStoreScheduleArrayDialog sees its contents as of the click.
 */
final class StoreScheduleArrayDialogAction implements DialogButtonListener {
    private final NSchedulingActivity activity;
    private final ConfirmDialog dialog;
    private final JSONArray array;

    private StoreScheduleArrayDialogAction(NSchedulingActivity argActivity, ConfirmDialog argDialog, JSONArray argArray) {
        this.activity = argActivity;
        this.dialog = argDialog;
        this.array = argArray;
    }

    public static DialogButtonListener create(NSchedulingActivity activity, ConfirmDialog confirmDialog, JSONArray array) {
        return new StoreScheduleArrayDialogAction(activity, confirmDialog, array);
    }

    @Override
    public void onClick() {
        NSchedulingActivity.showStoreScheduleArrayDialog(activity, dialog, array);
    }
}
