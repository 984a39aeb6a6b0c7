package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.attendance.scheduling.NormalWeekBean;

/**
 * Bound to one NormalWeekBean rather than an activity; each call tests a String against that same
 * bean.
 */
final class NormalWeekStringFilter implements ap {
    private final NormalWeekBean bean;

    private NormalWeekStringFilter(NormalWeekBean bean) {
        this.bean = bean;
    }

    public static ap create(NormalWeekBean bean) {
        return new NormalWeekStringFilter(bean);
    }

    @Override
    public boolean a(Object obj) {
        return OrdinaryWeekActivity.matchesWeekText(this.bean, (String) obj);
    }
}
