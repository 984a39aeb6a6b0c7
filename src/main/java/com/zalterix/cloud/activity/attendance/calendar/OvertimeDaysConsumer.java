package com.zalterix.cloud.activity.attendance.calendar;

import com.a.a.a.h;

import java.util.List;

 final class OvertimeDaysConsumer implements h {
    private final List items;

    private OvertimeDaysConsumer(List items) {
        this.items = items;
    }

    public static h create(List items) {
        return new OvertimeDaysConsumer(items);
    }

    @Override
    public void a(Object o) {
        // Each element must be a String. It is passed to addHolidayItem together with the shared
        // items list.
        OvertimeCalendarActivity.addHolidayItem(items, (String) o);
    }
}
