/*
 * Shares one stateless Predicate that casts each element to SchedulingRuleBean.PeakHoursBean and
 * keeps the elements that PeakHoursSettingActivtiy.isOrdinaryType accepts.
 */
package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

final class PeakHoursOrdinaryPredicate implements Predicate {
    /**
     * The class has no fields, so one eagerly built instance can serve every stream.
     */
    private static final PeakHoursOrdinaryPredicate INSTANCE = new PeakHoursOrdinaryPredicate();

    private PeakHoursOrdinaryPredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object obj) {
        return PeakHoursSettingActivtiy.isOrdinaryType(((SchedulingRuleBean.PeakHoursBean) obj));
    }
}
