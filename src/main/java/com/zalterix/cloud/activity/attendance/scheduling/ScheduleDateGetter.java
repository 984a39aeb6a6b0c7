package com.zalterix.cloud.activity.attendance.scheduling;

import com.a.a.a.q_2;
import com.zalterix.cloud.bean.attendance.scheduling.StoreScheduleResultBean;

/**
 * Holds no state, so a single shared instance is reused.
 */
final class ScheduleDateGetter implements q_2 {
    private final static ScheduleDateGetter INSTANCE = new ScheduleDateGetter();

    private ScheduleDateGetter() {}

    public static q_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object obj) {
        StoreScheduleResultBean bean = (StoreScheduleResultBean) obj;
        return  bean.getScheduledate();
    }
}
