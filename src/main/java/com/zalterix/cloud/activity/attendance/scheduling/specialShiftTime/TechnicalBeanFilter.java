/*
 * Stateless predicate, shared as one instance from getInstance, that keeps a TechnicalBean when
 * SpecialShiftTimeSettingActivity.isTechnicalValid returns true.
 */
package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

final class TechnicalBeanFilter implements Predicate {
    private static final TechnicalBeanFilter INSTANCE = new TechnicalBeanFilter();

    private TechnicalBeanFilter() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object item) {
        // Elements must be SchedulingRuleBean.TechnicalBean; other types fail the cast.
        return SpecialShiftTimeSettingActivity.isTechnicalValid((SchedulingRuleBean.TechnicalBean) item);
    }
}
