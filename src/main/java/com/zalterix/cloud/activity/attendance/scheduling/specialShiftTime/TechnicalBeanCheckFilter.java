/*
 * Stateless predicate, shared as one instance from getInstance, that keeps a TechnicalBean when
 * SpecialShiftTimeSettingActivity.isTechnicalChecked returns true.
 */
package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

final class TechnicalBeanCheckFilter implements Predicate {
    private static final TechnicalBeanCheckFilter INSTANCE = new TechnicalBeanCheckFilter();

    private TechnicalBeanCheckFilter() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object item) {
        // Elements must be SchedulingRuleBean.TechnicalBean; other types fail the cast.
        return SpecialShiftTimeSettingActivity.isTechnicalChecked((SchedulingRuleBean.TechnicalBean) item);
    }
}
