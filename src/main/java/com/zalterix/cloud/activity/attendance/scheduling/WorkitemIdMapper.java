/*
 * Stateless stream Function from WorkitemsBean to getWuid, with a single shared instance returned
 * by getInstance.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.function.Function;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

final class WorkitemIdMapper implements Function {
    private final static WorkitemIdMapper INSTANCE = new WorkitemIdMapper();
    private WorkitemIdMapper() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // The raw Function means only this cast checks the element type, at run time.
        WorkitemsBean bean = (WorkitemsBean) obj;
        return bean.getWuid();
    }
}
