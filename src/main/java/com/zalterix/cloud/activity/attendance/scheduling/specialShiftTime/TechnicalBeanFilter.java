package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

/**
 * Stateless, so one shared instance serves all callers; a non-TechnicalBean item throws
 * ClassCastException.
 */
final class TechnicalBeanFilter implements ap {
    private static final TechnicalBeanFilter INSTANCE = new TechnicalBeanFilter();

    private TechnicalBeanFilter() {
    }

    public static ap getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object item) {
        return SpecialShiftTimeSettingActivity.isTechnicalValid((SchedulingRuleBean.TechnicalBean) item);
    }
}
