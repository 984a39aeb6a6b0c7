/*
 * Stateless stream Function mapping a WorkitemsBean to its getWuid value; all callers share the
 * single instance.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.function.Function;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

final class WorkitemUidGetter implements Function {
    private final static WorkitemUidGetter INSTANCE = new WorkitemUidGetter();

    private WorkitemUidGetter() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // Any element that is not WorkitemsBean fails here with ClassCastException.
        WorkitemsBean bean = (WorkitemsBean) obj;
        return bean.getWuid();
    }
}
