/*
 * A stateless Function that maps a StoreScheduleResultBean to the value of its getScheduledate,
 * through one shared instance.
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.bean.attendance.scheduling.StoreScheduleResultBean;

final class MonthScheduleDateExtractor implements com.annimon.stream.function.Function {

    /**
     * One instance serves every caller, since the class has no instance state.
     */
    private static final MonthScheduleDateExtractor INSTANCE = new MonthScheduleDateExtractor();

    private MonthScheduleDateExtractor() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // Other input types throw ClassCastException. A null input passes the cast and then throws
        // NullPointerException on the getter.
        return ((StoreScheduleResultBean) obj).getScheduledate();
    }
}
