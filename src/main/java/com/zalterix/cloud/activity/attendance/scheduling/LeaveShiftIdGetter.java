/*
 * Stateless stream Function that maps a LeaveShiftsBean to its getWuid value; getInstance always
 * returns the one instance made when the class loads.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.function.Function;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;

final class LeaveShiftIdGetter implements Function {
    private final static LeaveShiftIdGetter INSTANCE = new LeaveShiftIdGetter();

    private LeaveShiftIdGetter() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // Any element of another type fails this cast with ClassCastException.
        LeaveShiftsBean bean = (LeaveShiftsBean) obj;
        return bean.getWuid();
    }
}
