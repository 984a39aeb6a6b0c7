package com.zalterix.cloud.activity.attendance.calendar.decorator;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

/**
 * Disables every calendar day except those in the collection given at construction; with an empty
 * collection, every day is disabled.
 */
public class DisabledExceptDecorator implements DayViewDecorator {
    private HashSet<CalendarDay> dates;

    public DisabledExceptDecorator(Collection<CalendarDay> dates) {
        // Copies the days into a HashSet, so later changes to the caller's collection are not seen
        // and each shouldDecorate check is a hash lookup on CalendarDay equality.
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return !dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setDaysDisabled(true);
    }
}
