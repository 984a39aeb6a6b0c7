/*
 * Relays a date chosen in a picker dialog to SchedulingActivity.onDateSelect through the
 * DateSelectCallback interface.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.dialog.PickerDialogs.DateSelectCallback;

final class SchedulingDateSelectListener implements DateSelectCallback {

    private final SchedulingActivity activity;

    private SchedulingDateSelectListener(SchedulingActivity activity) {
        this.activity = activity;
    }

    public static DateSelectCallback create(SchedulingActivity activity) {
        return new SchedulingDateSelectListener(activity);
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        // Year, month and day pass through as received, with no range check or conversion, so the
        // month keeps whatever base the picker uses.
        activity.onDateSelect(year, month, day);
    }

}
