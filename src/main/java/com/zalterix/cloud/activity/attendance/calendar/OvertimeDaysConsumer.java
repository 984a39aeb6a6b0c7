/*
 * Stream consumer that treats each element as a String and hands it, with the list bound at
 * creation, to OvertimeCalendarActivity.addHolidayItem; a non-String element fails the cast.
 */
package com.zalterix.cloud.activity.attendance.calendar;

import com.annimon.stream.function.Consumer;

import java.util.List;

 final class OvertimeDaysConsumer implements Consumer {
    private final List items;

    private OvertimeDaysConsumer(List items) {
        this.items = items;
    }

    public static Consumer create(List items) {
        return new OvertimeDaysConsumer(items);
    }

    @Override
    public void accept(Object dateString) {
        OvertimeCalendarActivity.addHolidayItem(items, (String) dateString);
    }
}
