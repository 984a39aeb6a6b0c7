/*
 * Stateless stream Function that returns getWuid for each WorkitemsBean; the one instance is
 * shared by all callers.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.function.Function;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

final class WorkitemKeyGetter implements Function {
    private final static WorkitemKeyGetter INSTANCE = new WorkitemKeyGetter();

    private WorkitemKeyGetter() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // A non-WorkitemsBean element fails this cast with ClassCastException.
        WorkitemsBean bean = (WorkitemsBean) obj;
        return bean.getWuid();
    }
}
