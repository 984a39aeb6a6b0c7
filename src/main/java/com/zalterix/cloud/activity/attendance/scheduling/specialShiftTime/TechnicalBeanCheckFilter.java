package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

/**
 * Stateless shared instance deferring to isTechnicalChecked; items must be TechnicalBean or the
 * cast throws.
 */
final class TechnicalBeanCheckFilter implements ap {
    private static final TechnicalBeanCheckFilter INSTANCE = new TechnicalBeanCheckFilter();

    private TechnicalBeanCheckFilter() {
    }

    public static ap getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object item) {
        return SpecialShiftTimeSettingActivity.isTechnicalChecked((SchedulingRuleBean.TechnicalBean) item);
    }
}
