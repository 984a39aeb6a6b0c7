/*
 * Maps each SchedulesBean to its getWuid value as a stream Function, using one shared stateless
 * instance from getInstance.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.function.Function;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingResultBean;

final class SchedulesWuidExtractor implements Function {

    private static final SchedulesWuidExtractor INSTANCE = new SchedulesWuidExtractor();

    private SchedulesWuidExtractor() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object name) {
        // The input must be a SchedulesBean; anything else fails the cast with ClassCastException.
        return ((SchedulingResultBean.SchedulesBean) name).getWuid();
    }
}
