package com.zalterix.cloud.activity.attendance.calendar;

import com.a.a.a.h;
import com.prolificinteractive.materialcalendarview.CalendarDay;

 final class VacationDayConsumer implements h {
    private final VacationCalendarActivtiy activity;

    private VacationDayConsumer(VacationCalendarActivtiy activity) {
        this.activity = activity;
    }

    public static h create(VacationCalendarActivtiy activity) {
        return new VacationDayConsumer(activity);
    }

    @Override
    public void a(Object o) {
        // Each element must be a CalendarDay, or a ClassCastException is thrown. The day is marked
        // selected in the calendar.
        activity.calendarView.setDateSelected((CalendarDay) o, true);
    }
}
