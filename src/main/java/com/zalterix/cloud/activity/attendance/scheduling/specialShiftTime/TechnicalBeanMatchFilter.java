package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

/**
 * Stateless shared instance deferring to isTechnicalMatched; a non-TechnicalBean item throws
 * ClassCastException.
 */
final class TechnicalBeanMatchFilter implements ap {
    private static final TechnicalBeanMatchFilter INSTANCE = new TechnicalBeanMatchFilter();

    private TechnicalBeanMatchFilter() {
    }

    public static ap getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object item) {
        return SpecialShiftTimeSettingActivity.isTechnicalMatched((SchedulingRuleBean.TechnicalBean) item);
    }
}
