/*
 * Stateless singleton mapping function that casts each element to StoreScheduleResultBean and
 * returns its getScheduledate value; an element of any other type makes apply throw
 * ClassCastException.
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.annimon.stream.function.Function;
import com.zalterix.cloud.bean.attendance.scheduling.StoreScheduleResultBean;

final class ScheduleDateExtractor implements Function {
    private static final ScheduleDateExtractor INSTANCE = new ScheduleDateExtractor();

    private ScheduleDateExtractor() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object object) {
        return ((StoreScheduleResultBean) object).getScheduledate();
    }
}
