/*
 * Stateless stream Function that maps a WorkitemsBean to its getWuid value, exposed as one
 * instance created when the class loads.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.function.Function;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

final class WorkitemIdKeyExtractor implements Function {
    private final static WorkitemIdKeyExtractor INSTANCE = new WorkitemIdKeyExtractor();
    private WorkitemIdKeyExtractor() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // Elements that are not WorkitemsBean throw ClassCastException at this cast.
        WorkitemsBean bean = (WorkitemsBean) obj;
        return bean.getWuid();
    }
}
