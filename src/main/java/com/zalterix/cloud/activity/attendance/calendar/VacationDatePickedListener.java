/*
 * Picker callback for VacationCalendarActivtiy that moves its calendar to the chosen day via
 * CalendarDay.from. It passes the dialog's year, month and day unchanged and writes to the
 * activity's package-visible calendarView.
 */
package com.zalterix.cloud.activity.attendance.calendar;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.zalterix.cloud.dialog.PickerDialogs;

 final class VacationDatePickedListener implements PickerDialogs.DateSelectCallback {
    private final VacationCalendarActivtiy activity;

    private VacationDatePickedListener(VacationCalendarActivtiy activity) {
        this.activity = activity;
    }

    public static PickerDialogs.DateSelectCallback create(VacationCalendarActivtiy activity) {
        return new VacationDatePickedListener(activity);
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        activity.calendarView.setCurrentDate(CalendarDay.from(year, month, day));
    }
}
