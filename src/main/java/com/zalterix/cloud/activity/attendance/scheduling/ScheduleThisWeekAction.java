package com.zalterix.cloud.activity.attendance.scheduling;

import com.alibaba.fastjson.JSONArray;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;

/**
 * Captures the activity, dialog and array when created. The array is held by reference, so
 * scheduleThisWeek receives its contents at click time.
 */
final class ScheduleThisWeekAction implements DialogButtonListener {
    private final NSchedulingActivity activity;
    private final ConfirmDialog dialog;
    private final JSONArray array;

    private ScheduleThisWeekAction(NSchedulingActivity argActivity, ConfirmDialog argDialog, JSONArray argArray) {
        this.activity = argActivity;
        this.dialog = argDialog;
        this.array = argArray;
    }

    public static DialogButtonListener create(NSchedulingActivity activity, ConfirmDialog confirmDialog, JSONArray array) {
        return new ScheduleThisWeekAction(activity, confirmDialog, array);
    }

    @Override
    public void onClick() {
        NSchedulingActivity.scheduleThisWeek(activity, dialog, array);
    }
}
