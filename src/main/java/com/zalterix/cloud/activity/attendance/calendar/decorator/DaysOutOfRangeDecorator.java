/*
 * Calendar decorator that disables every day outside the window running from daysAgo days before
 * today up to today.
 */
package com.zalterix.cloud.activity.attendance.calendar.decorator;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.zalterix.cloud.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class DaysOutOfRangeDecorator implements DayViewDecorator {
    private int daysAgo = 0;

    public DaysOutOfRangeDecorator(int daysAgo) {
        this.daysAgo = daysAgo;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(new Date());
        // Subtracting through set(DATE, ...) relies on Calendar leniency to roll back across
        // months: on March 3 with daysAgo 5, DATE becomes -2, which normalizes to February 26 in a
        // non-leap year.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - this.daysAgo);
        // The window is rebuilt on every call, so it moves with the current date; isInRange
        // includes both ends, so the first day and today stay enabled.
        return !day.isInRange(CalendarDay.from(calendar.getTime()), CalendarDay.today());
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setDaysDisabled(true);
    }
}
