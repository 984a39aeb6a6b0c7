package com.zalterix.cloud.activity.attendance.calendar;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;

final class LeaveShiftActivityFilter implements ap {
    private final ShiftCalendarActivtiy activity;

    private LeaveShiftActivityFilter(ShiftCalendarActivtiy activity) {
        this.activity = activity;
    }

    public static ap of(ShiftCalendarActivtiy activity) {
        return new LeaveShiftActivityFilter(activity);
    }

    /**
     * Each item is cast to LeaveShiftsBean, so any other type throws ClassCastException; the
     * decision itself comes from filterLeaveShift.
     */
    @Override
    public boolean a(Object item) {
        return ShiftCalendarActivtiy.filterLeaveShift(activity, (LeaveShiftsBean) item);
    }
}
