/*
 * Puts a LabelSpan carrying one fixed text on each day in the collection given at construction;
 * every other day is left as it is.
 */
package com.zalterix.cloud.activity.attendance.calendar.decorator;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

public class LabelDecorator implements DayViewDecorator {

    private HashSet<CalendarDay> dates;
    private String label;

    public LabelDecorator(Collection<CalendarDay> dates, String label) {
        // Copying into a HashSet means later edits to the caller's collection are ignored.
        this.dates = new HashSet<>(dates);
        this.label = label;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new LabelSpan(label));
    }
}
