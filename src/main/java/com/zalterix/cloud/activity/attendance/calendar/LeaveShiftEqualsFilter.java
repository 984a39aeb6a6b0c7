package com.zalterix.cloud.activity.attendance.calendar;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;

/**
 * Binds one reference bean; each item is compared to it by isSameLeaveShift, with the bound bean
 * passed first.
 */
final class LeaveShiftEqualsFilter implements ap {
    private final LeaveShiftsBean bean;

    private LeaveShiftEqualsFilter(LeaveShiftsBean bean) {
        this.bean = bean;
    }

    public static ap of(LeaveShiftsBean bean) {
        return new LeaveShiftEqualsFilter(bean);
    }

    @Override
    public boolean a(Object item) {
        return ShiftCalendarActivtiy.isSameLeaveShift(bean, (LeaveShiftsBean) item);
    }
}
