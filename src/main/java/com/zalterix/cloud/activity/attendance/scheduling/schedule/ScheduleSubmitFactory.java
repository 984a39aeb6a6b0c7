/*
 * A picker dialog action callback that calls ScheduleOfAutoActivity.onSubmitAction with the
 * activity and JSON array captured by create.
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.alibaba.fastjson.JSONArray;
import com.zalterix.cloud.dialog.PickerDialogs;

final class ScheduleSubmitFactory implements PickerDialogs.ActionCallback {

    private final ScheduleOfAutoActivity activity;
    /**
     * The array is held by reference, so anything added to it between create and the action is
     * included when onSubmitAction runs.
     */
    private final JSONArray array;

    private ScheduleSubmitFactory(ScheduleOfAutoActivity activity, JSONArray array) {
        this.activity = activity;
        this.array = array;
    }

    public static PickerDialogs.ActionCallback create(ScheduleOfAutoActivity activity, JSONArray array) {
        return new ScheduleSubmitFactory(activity, array);
    }

    @Override
    public void onAction() {
        // The static target receives the activity first, then the array.
        ScheduleOfAutoActivity.onSubmitAction(activity, array);
    }
}
