/*
 * Disables either every day before today (past true) or every day after today (past false);
 * isBefore and isAfter are strict, so today is never disabled.
 */
package com.zalterix.cloud.activity.attendance.calendar.decorator;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class PastOrFutureDecorator implements DayViewDecorator {

    private boolean past;

    public PastOrFutureDecorator(boolean past) {
        this.past = past;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return past ? day.isBefore(CalendarDay.today()) : day.isAfter(CalendarDay.today());
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setDaysDisabled(true);
    }
}
