/*
 * Stateless stream Function returning getWuid of each WorkitemsBean, reached through one shared
 * instance.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.function.Function;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

final class WorkitemCodeGetter implements Function {
    private final static WorkitemCodeGetter INSTANCE = new WorkitemCodeGetter();

    private WorkitemCodeGetter() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // A raw Function gives no compile-time check, so a wrong element type fails here with
        // ClassCastException.
        WorkitemsBean bean = (WorkitemsBean) obj;
        return bean.getWuid();
    }
}
