package com.zalterix.cloud.activity.attendance.calendar;

import com.a.a.a.q_2;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;

/**
 * Holds no state; one shared instance returns getWuid() for each LeaveShiftsBean, and other item
 * types fail the cast.
 */
final class LeaveShiftUidExtractor implements q_2 {
    private static final LeaveShiftUidExtractor INSTANCE = new LeaveShiftUidExtractor();

    private LeaveShiftUidExtractor() {}

    public static q_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object item) {
        return ((LeaveShiftsBean) item).getWuid();
    }
}
