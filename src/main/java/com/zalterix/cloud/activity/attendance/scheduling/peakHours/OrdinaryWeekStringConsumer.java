package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import com.a.a.a.h;

final class OrdinaryWeekStringConsumer implements h {
    private final OrdinaryWeekActivity activity;

    private OrdinaryWeekStringConsumer(OrdinaryWeekActivity activity) {
        this.activity = activity;
    }

    public static h create(OrdinaryWeekActivity activity) {
        return new OrdinaryWeekStringConsumer(activity);
    }

    @Override
    public void a(Object obj) {
        OrdinaryWeekActivity.consumeWeekText(this.activity, (String) obj);
    }
}
