/*
 * Stateless predicate, shared as one instance from getInstance, that keeps a TechnicalBean when
 * SpecialShiftTimeSettingActivity.isTechnicalMatched returns true.
 */
package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

final class TechnicalBeanMatchFilter implements Predicate {
    private static final TechnicalBeanMatchFilter INSTANCE = new TechnicalBeanMatchFilter();

    private TechnicalBeanMatchFilter() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object item) {
        // Elements must be SchedulingRuleBean.TechnicalBean; other types fail the cast.
        return SpecialShiftTimeSettingActivity.isTechnicalMatched((SchedulingRuleBean.TechnicalBean) item);
    }
}
