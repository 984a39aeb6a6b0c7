package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import com.a.a.a.h;

/**
 * Passes each value to DesignateDateActivity.addSelectedDay. Values must be Strings, or the cast
 * throws ClassCastException.
 */
final class DesignateDateStringConsumer implements h {
    private final DesignateDateActivity activity;

    private DesignateDateStringConsumer(DesignateDateActivity activity) {
        this.activity = activity;
    }

    public static h create(DesignateDateActivity activity) {
        return new DesignateDateStringConsumer(activity);
    }

    @Override
    public void a(Object value) {
        DesignateDateActivity.addSelectedDay(this.activity, (String) value);
    }
}
