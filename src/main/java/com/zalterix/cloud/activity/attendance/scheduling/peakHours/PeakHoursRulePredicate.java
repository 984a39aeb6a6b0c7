package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

/**
 * Holds only an int, with no activity reference; each call compares that position against a
 * PeakHoursBean via matchesPosition.
 */
final class PeakHoursRulePredicate implements ap {
    private final int position;

    private PeakHoursRulePredicate(int position) {
        this.position = position;
    }

    public static ap create(int position) {
        return new PeakHoursRulePredicate(position);
    }

    @Override
    public boolean a(Object obj) {
        return PeakHoursSettingActivtiy.matchesPosition(this.position, (SchedulingRuleBean.PeakHoursBean) obj);
    }
}
