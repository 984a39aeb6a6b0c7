/*
 * Casts each value it receives to String and passes it to DesignateDateActivity.addSelectedDay for
 * the captured activity. A value that is not a String fails the cast with ClassCastException.
 */
package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import com.annimon.stream.function.Consumer;

final class DesignateDateStringConsumer implements Consumer {
    private final DesignateDateActivity activity;

    private DesignateDateStringConsumer(DesignateDateActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(DesignateDateActivity activity) {
        return new DesignateDateStringConsumer(activity);
    }

    @Override
    public void accept(Object value) {
        DesignateDateActivity.addSelectedDay(this.activity, (String) value);
    }
}
