package com.zalterix.cloud.activity.attendance.calendar;

import com.zalterix.cloud.dialog.PickerDialogs;

 final class AppealInputListener implements PickerDialogs.TimeSelectCallback {
    private final AppealCalendarActivity activity;

    private AppealInputListener(AppealCalendarActivity activity) {
        this.activity = activity;
    }

    public static PickerDialogs.TimeSelectCallback create(AppealCalendarActivity activity) {
        return new AppealInputListener(activity);
    }

    @Override
    public void onTimeSelected(String startTime, String endTime) {
        // Passes the picked start and end time strings, together with the stored activity, to
        // AppealCalendarActivity.onSupplyTimeSelected.
        AppealCalendarActivity.onSupplyTimeSelected(activity, startTime, endTime);
    }
}
