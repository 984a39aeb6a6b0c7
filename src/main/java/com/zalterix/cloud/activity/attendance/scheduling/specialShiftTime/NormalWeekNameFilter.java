/*
 * Predicate that keeps a week-name string when SpecialWeekActivity.matchesWeekName accepts it
 * against the NormalWeekBean given to create.
 */
package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.attendance.scheduling.NormalWeekBean;

final class NormalWeekNameFilter implements Predicate {
    private final NormalWeekBean bean;

    private NormalWeekNameFilter(NormalWeekBean bean) {
        this.bean = bean;
    }

    public static Predicate create(NormalWeekBean bean) {
        return new NormalWeekNameFilter(bean);
    }

    @Override
    public boolean test(Object item) {
        // The item is cast to String, so a non-String element throws ClassCastException.
        return SpecialWeekActivity.matchesWeekName(bean, (String) item);
    }
}
