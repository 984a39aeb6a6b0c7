package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import com.a.a.a.h;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

import java.util.List;

final class PeakHoursRuleConsumer implements h {
    /**
     * Keeps the caller's list reference without copying; every call passes that same list to
     * collectPeakHours.
     */
    private final List rules;

    private PeakHoursRuleConsumer(List list) {
        this.rules = list;
    }

    public static h create(List list) {
        return new PeakHoursRuleConsumer(list);
    }

    @Override
    public void a(Object obj) {
        PeakHoursSettingActivtiy.collectPeakHours(this.rules, (SchedulingRuleBean.PeakHoursBean) obj);
    }
}
