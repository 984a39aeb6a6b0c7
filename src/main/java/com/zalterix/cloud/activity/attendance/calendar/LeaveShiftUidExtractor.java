/*
 * Stateless stream Function that maps each LeaveShiftsBean to its getWuid value; instance() always
 * returns one shared object, which works because the class keeps no per-use state.
 */
package com.zalterix.cloud.activity.attendance.calendar;

import com.annimon.stream.function.Function;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;

final class LeaveShiftUidExtractor implements Function {
    private static final LeaveShiftUidExtractor INSTANCE = new LeaveShiftUidExtractor();

    private LeaveShiftUidExtractor() {}

    public static Function instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object item) {
        return ((LeaveShiftsBean) item).getWuid();
    }
}
