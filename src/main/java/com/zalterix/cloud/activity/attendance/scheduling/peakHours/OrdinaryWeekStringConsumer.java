/*
 * Feeds each week id string from a stream into OrdinaryWeekActivity.addSelectedWeek for the
 * activity captured at creation, so a forEach can record the selected weeks.
 */
package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import com.annimon.stream.function.Consumer;

final class OrdinaryWeekStringConsumer implements Consumer {
    private final OrdinaryWeekActivity activity;

    private OrdinaryWeekStringConsumer(OrdinaryWeekActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(OrdinaryWeekActivity activity) {
        return new OrdinaryWeekStringConsumer(activity);
    }

    @Override
    public void accept(Object weekId) {
        // A non-String element throws ClassCastException at this cast.
        OrdinaryWeekActivity.addSelectedWeek(this.activity, (String) weekId);
    }
}
