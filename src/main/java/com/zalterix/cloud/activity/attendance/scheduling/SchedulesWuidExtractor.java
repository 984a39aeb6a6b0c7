package com.zalterix.cloud.activity.attendance.scheduling;

import com.a.a.a.q_2;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingResultBean;

final class SchedulesWuidExtractor implements q_2 {

    /**
     * Holds no state, so a single shared instance is reused.
     */
    private static final SchedulesWuidExtractor INSTANCE = new SchedulesWuidExtractor();

    private SchedulesWuidExtractor() {
    }

    public static q_2 getInstance() {
        return INSTANCE;
    }

    /**
     * Anything but a SchedulesBean throws ClassCastException.
     */
    @Override
    public Object a(Object name) {
        return ((SchedulingResultBean.SchedulesBean) name).getWuid();
    }
}
