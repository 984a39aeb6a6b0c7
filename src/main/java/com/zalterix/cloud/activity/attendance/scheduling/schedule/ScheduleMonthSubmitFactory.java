package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.alibaba.fastjson.JSONArray;
import com.zalterix.cloud.dialog.PickerDialogs;

/**
 * Like ScheduleSubmitFactory, but it also carries a text. Both text and array are fixed at
 * creation and reach onMonthSubmitAction in that order.
 */
final class ScheduleMonthSubmitFactory implements PickerDialogs.ActionCallback {

    private final ScheduleOfAutoActivity activity;
    private final String text;
    private final JSONArray array;

    private ScheduleMonthSubmitFactory(ScheduleOfAutoActivity activity, String text, JSONArray array) {
        this.activity = activity;
        this.text = text;
        this.array = array;
    }

    public static PickerDialogs.ActionCallback create(ScheduleOfAutoActivity activity, String text, JSONArray array) {
        return new ScheduleMonthSubmitFactory(activity, text, array);
    }

    @Override
    public void onAction() {
        ScheduleOfAutoActivity.onMonthSubmitAction(activity, text, array);
    }
}
