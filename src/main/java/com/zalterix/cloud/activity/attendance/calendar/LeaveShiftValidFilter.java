/*
 * Stateless stream Predicate that casts each item to LeaveShiftsBean and lets the activity's
 * static isValidLeaveShift decide; instance() always returns the same shared object, so callers
 * can reuse it.
 */
package com.zalterix.cloud.activity.attendance.calendar;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;

final class LeaveShiftValidFilter implements Predicate {
    private static final LeaveShiftValidFilter INSTANCE = new LeaveShiftValidFilter();

    private LeaveShiftValidFilter() {}

    public static Predicate instance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object item) {
        return ShiftCalendarActivtiy.isValidLeaveShift((LeaveShiftsBean) item);
    }
}
