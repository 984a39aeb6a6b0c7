package com.zalterix.cloud.activity.attendance.scheduling;

import com.alibaba.fastjson.JSONArray;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;

/**
 * Captures the activity, dialog and array at creation. The array is held by reference, so its
 * contents at click time are what scheduleThroughNextWeek receives.
 */
final class ScheduleNextWeekAction implements DialogButtonListener {
    private final NSchedulingActivity activity;
    private final ConfirmDialog dialog;
    private final JSONArray array;

    private ScheduleNextWeekAction(NSchedulingActivity argActivity, ConfirmDialog argDialog, JSONArray argArray) {
        this.activity = argActivity;
        this.dialog = argDialog;
        this.array = argArray;
    }

    public static DialogButtonListener create(NSchedulingActivity activity, ConfirmDialog confirmDialog, JSONArray array) {
        return new ScheduleNextWeekAction(activity, confirmDialog, array);
    }

    @Override
    public void onClick() {
        NSchedulingActivity.scheduleThroughNextWeek(activity, dialog, array);
    }
}
