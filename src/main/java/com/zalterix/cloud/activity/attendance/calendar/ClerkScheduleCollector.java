/*
 * Adapts a stream Consumer to the activity's static collectClerkSchedule, passing each item cast
 * to ClerkSchedueBean along with the map and list references captured in of().
 */
package com.zalterix.cloud.activity.attendance.calendar;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.attendance.scheduling.ClerkSchedueBean;

import java.util.List;
import java.util.Map;

final class ClerkScheduleCollector implements Consumer {
    private final Map map;
    private final List list;

    private ClerkScheduleCollector(Map map, List list) {
        this.map = map;
        this.list = list;
    }

    public static Consumer of(Map map, List list) {
        return new ClerkScheduleCollector(map, list);
    }

    @Override
    public void accept(Object item) {
        // An item that is not a ClerkSchedueBean fails this cast before the activity code runs.
        ShiftCalendarActivtiy.collectClerkSchedule(map, list, (ClerkSchedueBean) item);
    }
}
