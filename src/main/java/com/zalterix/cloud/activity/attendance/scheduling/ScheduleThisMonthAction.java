package com.zalterix.cloud.activity.attendance.scheduling;

import com.alibaba.fastjson.JSONArray;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;

/**
 * Captures the name and array at creation, to be passed to scheduleThisMonth on click.
 */
final class ScheduleThisMonthAction implements DialogButtonListener {
    private final NSchedulingActivity activity;
    private final ConfirmDialog dialog;
    private final JSONArray array;
    private final String name;

    /**
     * Arguments come in the order activity, dialog, name, array, matching scheduleThisMonth.
     * Swapping name and array will not compile.
     */
    private ScheduleThisMonthAction(NSchedulingActivity argActivity, ConfirmDialog argDialog, String argName, JSONArray argArray) {
        this.activity = argActivity;
        this.dialog = argDialog;
        this.name = argName;
        this.array = argArray;
    }

    public static DialogButtonListener create(NSchedulingActivity activity, ConfirmDialog dialog, String name, JSONArray array) {
        return new ScheduleThisMonthAction(activity, dialog, name, array);
    }

    @Override
    public void onClick() {
        NSchedulingActivity.scheduleThisMonth(activity, dialog, name, array);
    }
}
