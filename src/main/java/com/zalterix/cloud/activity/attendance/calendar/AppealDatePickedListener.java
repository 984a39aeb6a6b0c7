/*
 * Adapts a date picker dialog's DateSelectCallback to the static
 * AppealCalendarActivity.onDatePicked. create() binds the activity once, so a picker shown with
 * this callback reports back to that activity.
 */
package com.zalterix.cloud.activity.attendance.calendar;

import com.zalterix.cloud.dialog.PickerDialogs;

 final class AppealDatePickedListener implements PickerDialogs.DateSelectCallback {
    private final AppealCalendarActivity activity;

    private AppealDatePickedListener( AppealCalendarActivity activity) {
        this.activity = activity;
    }

    public static PickerDialogs.DateSelectCallback create( AppealCalendarActivity activity) {
        return new AppealDatePickedListener(activity);
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        // Passes the picked year, month and day unchanged to
        // AppealCalendarActivity.onDatePicked, with the stored activity.
        AppealCalendarActivity.onDatePicked(activity, year, month, day);
    }
}
