/*
 * Stream Predicate that holds one LeaveShiftsBean and tests each incoming item against it through
 * the activity's static isSameLeaveShift, always passing the captured bean first and the item
 * second.
 */
package com.zalterix.cloud.activity.attendance.calendar;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;

final class LeaveShiftEqualsFilter implements Predicate {
    private final LeaveShiftsBean bean;

    private LeaveShiftEqualsFilter(LeaveShiftsBean bean) {
        this.bean = bean;
    }

    public static Predicate of(LeaveShiftsBean bean) {
        return new LeaveShiftEqualsFilter(bean);
    }

    @Override
    public boolean test(Object item) {
        return ShiftCalendarActivtiy.isSameLeaveShift(bean, (LeaveShiftsBean) item);
    }
}
