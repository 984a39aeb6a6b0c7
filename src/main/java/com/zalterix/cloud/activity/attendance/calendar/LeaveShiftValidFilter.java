package com.zalterix.cloud.activity.attendance.calendar;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;

/**
 * Holds no state, so one shared instance serves every caller; items must be LeaveShiftsBean or the
 * cast throws.
 */
final class LeaveShiftValidFilter implements ap {
    private static final LeaveShiftValidFilter INSTANCE = new LeaveShiftValidFilter();

    private LeaveShiftValidFilter() {}

    public static ap instance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object item) {
        return ShiftCalendarActivtiy.isValidLeaveShift((LeaveShiftsBean) item);
    }
}
