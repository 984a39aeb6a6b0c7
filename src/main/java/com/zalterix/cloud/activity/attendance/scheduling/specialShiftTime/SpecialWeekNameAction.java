package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import com.a.a.a.h;

/**
 * Passes each item, cast to String, to applyWeekName on the held activity; other types throw.
 */
final class SpecialWeekNameAction implements h {
    private final SpecialWeekActivity activity;

    private SpecialWeekNameAction(SpecialWeekActivity activity) {
        this.activity = activity;
    }

    public static h create(SpecialWeekActivity activity) {
        return new SpecialWeekNameAction(activity);
    }

    @Override
    public void a(Object item) {
        SpecialWeekActivity.applyWeekName(activity, (String) item);
    }
}
