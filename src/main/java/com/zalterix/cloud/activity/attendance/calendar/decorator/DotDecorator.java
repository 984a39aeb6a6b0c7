/*
 * Marks the days given at construction with a dot in the given colour. The days are copied into a
 * set, so membership checks in shouldDecorate are hash lookups and later changes to the caller's
 * collection are not seen.
 */
package com.zalterix.cloud.activity.attendance.calendar.decorator;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Collection;
import java.util.HashSet;

/**
 * Decorate several days with a dot
 */
public class DotDecorator implements DayViewDecorator {

    private int color;
    private HashSet<CalendarDay> dates;

    public DotDecorator(int color, Collection<CalendarDay> dates) {
        this.color = color;
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // The 5 is the DotSpan radius in pixels, so the dot's apparent size changes with screen
        // density; each decorated view gets its own new span.
        view.addSpan(new DotSpan(5, color));
    }
}
