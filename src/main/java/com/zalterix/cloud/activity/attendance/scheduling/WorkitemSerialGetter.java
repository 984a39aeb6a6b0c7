/*
 * Stateless stream Function that yields getWuid of each WorkitemsBean, through one shared
 * instance.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.function.Function;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

final class WorkitemSerialGetter implements Function {
    private final static WorkitemSerialGetter INSTANCE = new WorkitemSerialGetter();

    private WorkitemSerialGetter() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // Because Function is raw, a wrong element type is caught only by this cast, as
        // ClassCastException.
        WorkitemsBean bean = (WorkitemsBean) obj;
        return bean.getWuid();
    }
}
