package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.attendance.scheduling.NormalWeekBean;

/**
 * Captures one NormalWeekBean and tests each String item against it through matchesWeekName.
 */
final class NormalWeekNameFilter implements ap {
    private final NormalWeekBean bean;

    private NormalWeekNameFilter(NormalWeekBean bean) {
        this.bean = bean;
    }

    public static ap create(NormalWeekBean bean) {
        return new NormalWeekNameFilter(bean);
    }

    @Override
    public boolean a(Object item) {
        return SpecialWeekActivity.matchesWeekName(bean, (String) item);
    }
}
