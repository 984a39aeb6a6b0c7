/*
 * Stateless singleton mapping function that casts each stream element to WorkitemsBean and returns
 * its getWuid value; any element of another type makes apply throw ClassCastException.
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.annimon.stream.function.Function;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

final class WorkitemIdExtractorWednesday implements Function {
    private static final WorkitemIdExtractorWednesday INSTANCE = new WorkitemIdExtractorWednesday();

    private WorkitemIdExtractorWednesday() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object object) {
        return ((WorkitemsBean) object).getWuid();
    }
}
