/*
 * Forwards a date chosen in a picker dialog to OvertimeCalendarActivity.showPickedDate for the
 * activity bound by create(), passing year, month and day as the dialog delivers them, without any
 * conversion.
 */
package com.zalterix.cloud.activity.attendance.calendar;

import com.zalterix.cloud.dialog.PickerDialogs;

 final class OvertimeDatePickedListener implements PickerDialogs.DateSelectCallback {
    private final OvertimeCalendarActivity activity;

    private OvertimeDatePickedListener(OvertimeCalendarActivity activity) {
        this.activity = activity;
    }

    public static PickerDialogs.DateSelectCallback create(OvertimeCalendarActivity activity) {
        return new OvertimeDatePickedListener(activity);
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        OvertimeCalendarActivity.showPickedDate(activity, year, month, day);
    }
}
