package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.attendance.scheduling.NormalWeekBean;

final class OrdinaryWeekBeanFilter implements ap {
    private final OrdinaryWeekActivity activity;

    private OrdinaryWeekBeanFilter(OrdinaryWeekActivity activity) {
        this.activity = activity;
    }

    public static ap create(OrdinaryWeekActivity activity) {
        return new OrdinaryWeekBeanFilter(activity);
    }

    @Override
    public boolean a(Object obj) {
        return OrdinaryWeekActivity.matchesWeekBean(this.activity, (NormalWeekBean) obj);
    }
}
