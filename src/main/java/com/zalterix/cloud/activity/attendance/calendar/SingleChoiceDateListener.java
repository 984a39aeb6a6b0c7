/*
 * Receives the date chosen in a PickerDialogs date dialog and passes year, month and day straight
 * to SingleChoiceCalendarActivity.handleDateSelected with the captured activity; nothing is
 * converted, so the values keep the dialog's numbering.
 */
package com.zalterix.cloud.activity.attendance.calendar;

import com.zalterix.cloud.dialog.PickerDialogs;

final class SingleChoiceDateListener implements PickerDialogs.DateSelectCallback {
    private final SingleChoiceCalendarActivity activity;

    private SingleChoiceDateListener(SingleChoiceCalendarActivity activity) {
        this.activity = activity;
    }

    public static PickerDialogs.DateSelectCallback of(SingleChoiceCalendarActivity activity) {
        return new SingleChoiceDateListener(activity);
    }

    @Override
    public void onDateSelected(int startYear, int startMonth, int startDay) {
        SingleChoiceCalendarActivity.handleDateSelected(activity, startYear, startMonth, startDay);
    }
}
