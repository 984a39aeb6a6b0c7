package com.zalterix.cloud.activity.attendance.calendar;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;

import java.util.List;

/**
 * Keeps the given list by reference, not as a copy, and tests each item against it with
 * lacksLeaveShift.
 */
final class LeaveShiftListFilter implements Predicate {
    private final List list;

    private LeaveShiftListFilter(List list) {
        this.list = list;
    }

    public static Predicate of(List list) {
        return new LeaveShiftListFilter(list);
    }

    @Override
    public boolean test(Object item) {
        return ShiftCalendarActivtiy.lacksLeaveShift(list, (LeaveShiftsBean) item);
    }
}
