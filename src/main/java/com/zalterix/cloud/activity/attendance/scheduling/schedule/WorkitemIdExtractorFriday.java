/*
 * Stateless singleton mapping function that casts each stream element to WorkitemsBean and returns
 * its getWuid value; an element of another type makes apply throw ClassCastException.
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.annimon.stream.function.Function;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

final class WorkitemIdExtractorFriday implements Function {
    private static final WorkitemIdExtractorFriday INSTANCE = new WorkitemIdExtractorFriday();

    private WorkitemIdExtractorFriday() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object object) {
        return ((WorkitemsBean) object).getWuid();
    }
}
