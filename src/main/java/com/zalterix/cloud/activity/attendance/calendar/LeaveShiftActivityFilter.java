/*
 * Wraps the activity's static filterLeaveShift as a stream Predicate: each item is cast to
 * LeaveShiftsBean, and that method decides with the activity captured in of() whether it is kept.
 */
package com.zalterix.cloud.activity.attendance.calendar;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;

final class LeaveShiftActivityFilter implements Predicate {
    private final ShiftCalendarActivtiy activity;

    private LeaveShiftActivityFilter(ShiftCalendarActivtiy activity) {
        this.activity = activity;
    }

    public static Predicate of(ShiftCalendarActivtiy activity) {
        return new LeaveShiftActivityFilter(activity);
    }

    @Override
    public boolean test(Object item) {
        return ShiftCalendarActivtiy.filterLeaveShift(activity, (LeaveShiftsBean) item);
    }
}
