package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

/**
 * Holds only an int, with no activity reference; each call compares that position against a
 * PeakHoursBean via isPeakType.
 */
final class PeakHoursRulePredicate implements Predicate {
    private final int position;

    private PeakHoursRulePredicate(int position) {
        this.position = position;
    }

    public static Predicate create(int position) {
        return new PeakHoursRulePredicate(position);
    }

    @Override
    public boolean test(Object bean) {
        return PeakHoursSettingActivtiy.isPeakType(this.position, (SchedulingRuleBean.PeakHoursBean) bean);
    }
}
