/*
 * Wraps a fixed NormalWeekBean in a stream Predicate whose test hands each week id string,
 * together with that bean, to OrdinaryWeekActivity.isDifferentWeek.
 */
package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.attendance.scheduling.NormalWeekBean;

final class NormalWeekStringFilter implements Predicate {
    private final NormalWeekBean bean;

    private NormalWeekStringFilter(NormalWeekBean bean) {
        this.bean = bean;
    }

    public static Predicate create(NormalWeekBean bean) {
        return new NormalWeekStringFilter(bean);
    }

    @Override
    public boolean test(Object weekId) {
        // A non-String element fails this cast with ClassCastException.
        return OrdinaryWeekActivity.isDifferentWeek(this.bean, (String) weekId);
    }
}
