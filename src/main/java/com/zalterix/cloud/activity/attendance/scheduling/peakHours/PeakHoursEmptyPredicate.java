package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

final class PeakHoursEmptyPredicate implements ap {
    /**
     * One shared instance suffices because the class holds no state; use getInstance instead of
     * constructing.
     */
    private static final PeakHoursEmptyPredicate INSTANCE = new PeakHoursEmptyPredicate();

    private PeakHoursEmptyPredicate() {
    }

    public static ap getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object obj) {
        return PeakHoursSettingActivtiy.isEmptyPeakHours(((SchedulingRuleBean.PeakHoursBean) obj));
    }
}
