/*
 * Consumer that hands each week-name string to SpecialWeekActivity.applyWeekName together with the
 * activity captured in create.
 */
package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import com.annimon.stream.function.Consumer;

final class SpecialWeekNameAction implements Consumer {
    private final SpecialWeekActivity activity;

    private SpecialWeekNameAction(SpecialWeekActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(SpecialWeekActivity activity) {
        return new SpecialWeekNameAction(activity);
    }

    @Override
    public void accept(Object item) {
        // Cast to String, so a non-String element throws ClassCastException.
        SpecialWeekActivity.applyWeekName(activity, (String) item);
    }
}
