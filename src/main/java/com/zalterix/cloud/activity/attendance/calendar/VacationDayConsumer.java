/*
 * Stream consumer that restores a selection: each element, cast to CalendarDay, is marked selected
 * on the bound activity's calendar, so calendarView must already be found before it runs.
 */
package com.zalterix.cloud.activity.attendance.calendar;

import com.annimon.stream.function.Consumer;
import com.prolificinteractive.materialcalendarview.CalendarDay;

 final class VacationDayConsumer implements Consumer {
    private final VacationCalendarActivtiy activity;

    private VacationDayConsumer(VacationCalendarActivtiy activity) {
        this.activity = activity;
    }

    public static Consumer create(VacationCalendarActivtiy activity) {
        return new VacationDayConsumer(activity);
    }

    @Override
    public void accept(Object o) {
        activity.calendarView.setDateSelected((CalendarDay) o, true);
    }
}
