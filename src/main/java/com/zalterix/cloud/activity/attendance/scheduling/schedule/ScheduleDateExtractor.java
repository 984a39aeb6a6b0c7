package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.a.a.a.q_2;
import com.zalterix.cloud.bean.attendance.scheduling.StoreScheduleResultBean;

/**
 * Holds no state and has one shared instance. It maps a StoreScheduleResultBean to its schedule
 * date, and other types fail the cast.
 */
final class ScheduleDateExtractor implements q_2 {
    private static final ScheduleDateExtractor INSTANCE = new ScheduleDateExtractor();

    private ScheduleDateExtractor() {
    }

    public static q_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object object) {
        return ((StoreScheduleResultBean) object).getScheduledate();
    }
}
