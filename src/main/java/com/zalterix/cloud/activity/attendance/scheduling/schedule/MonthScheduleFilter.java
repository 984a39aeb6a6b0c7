package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.bean.attendance.scheduling.StoreScheduleResultBean;

final class MonthScheduleFilter implements com.a.a.a.q_2 {

    /**
     * This class holds no state, so one shared instance is reused.
     */
    private static final MonthScheduleFilter INSTANCE = new MonthScheduleFilter();

    private MonthScheduleFilter() {
    }

    public static com.a.a.a.q_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object obj) {
        // Input must be a StoreScheduleResultBean, or ClassCastException.
        return ((StoreScheduleResultBean) obj).getScheduledate();
    }
}
