/*
 * Holds the context of one time-picker request: the date, the current start and end times, and a
 * type string. When the user picks, it passes that context plus the picked time and hm strings to
 * ChooseNotPunchDateActivity.applyPickedTime.
 */
package com.zalterix.cloud.activity.attendance.approval.punchCard;

import com.zalterix.cloud.dialog.PickerDialogs;

final class NotPunchDateTimeListener implements PickerDialogs.TimeSelectCallback {
    private final ChooseNotPunchDateActivity activity;
    private final String date;
    private final String startTime;
    private final String endTime;
    private final String type;

    /**
     * The values are captured once, when the picker opens. If the activity changes its own times
     * afterwards, this callback still reports the old ones.
     */
    private NotPunchDateTimeListener(ChooseNotPunchDateActivity activity, String date, String startTime, String endTime, String type) {
        this.activity = activity;
        this.date = date;
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
    }

    public static PickerDialogs.TimeSelectCallback create(ChooseNotPunchDateActivity activity, String date, String startTime, String endTime, String type) {
        return new NotPunchDateTimeListener(activity, date, startTime, endTime, type);
    }

    @Override
    public void onTimeSelected(String time, String hm) {
        activity.applyPickedTime(date,startTime,endTime,type,time,hm);
    }
}
