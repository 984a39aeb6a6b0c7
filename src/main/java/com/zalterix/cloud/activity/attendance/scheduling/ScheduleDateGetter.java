/*
 * Stateless stream Function that maps each StoreScheduleResultBean to its getScheduledate value,
 * exposed through one shared instance.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.function.Function;
import com.zalterix.cloud.bean.attendance.scheduling.StoreScheduleResultBean;

final class ScheduleDateGetter implements Function {
    private final static ScheduleDateGetter INSTANCE = new ScheduleDateGetter();

    private ScheduleDateGetter() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // Because Function is raw, the element type is checked only by this cast at run time.
        StoreScheduleResultBean bean = (StoreScheduleResultBean) obj;
        return  bean.getScheduledate();
    }
}
