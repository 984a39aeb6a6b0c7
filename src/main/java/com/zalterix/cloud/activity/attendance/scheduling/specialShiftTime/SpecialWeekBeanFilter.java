/*
 * Predicate that keeps a NormalWeekBean only when SpecialWeekActivity.isWeekSelectable returns
 * true for it with the activity captured in create.
 */
package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.attendance.scheduling.NormalWeekBean;

final class SpecialWeekBeanFilter implements Predicate {
    private final SpecialWeekActivity activity;

    private SpecialWeekBeanFilter(SpecialWeekActivity activity) {
        this.activity = activity;
    }

    public static Predicate create(SpecialWeekActivity activity) {
        return new SpecialWeekBeanFilter(activity);
    }

    @Override
    public boolean test(Object item) {
        // Elements must be NormalWeekBean instances; anything else fails the cast with
        // ClassCastException.
        return SpecialWeekActivity.isWeekSelectable(activity, (NormalWeekBean) item);
    }
}
