/*
 * Lets a stream of NormalWeekBean objects be filtered through OrdinaryWeekActivity.isUnusedWeek,
 * with the activity held from creation passed alongside each bean.
 */
package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.attendance.scheduling.NormalWeekBean;

final class OrdinaryWeekBeanFilter implements Predicate {
    private final OrdinaryWeekActivity activity;

    private OrdinaryWeekBeanFilter(OrdinaryWeekActivity activity) {
        this.activity = activity;
    }

    public static Predicate create(OrdinaryWeekActivity activity) {
        return new OrdinaryWeekBeanFilter(activity);
    }

    @Override
    public boolean test(Object bean) {
        // Elements must be NormalWeekBean instances; anything else fails the cast.
        return OrdinaryWeekActivity.isUnusedWeek(this.activity, (NormalWeekBean) bean);
    }
}
