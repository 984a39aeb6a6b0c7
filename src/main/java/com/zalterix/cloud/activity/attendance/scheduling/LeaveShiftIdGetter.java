package com.zalterix.cloud.activity.attendance.scheduling;

import com.a.a.a.q_2;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;

/**
 * Shared instance that maps a LeaveShiftsBean to its wuid.
 */
final class LeaveShiftIdGetter implements q_2 {
    private final static LeaveShiftIdGetter INSTANCE = new LeaveShiftIdGetter();

    private LeaveShiftIdGetter() {}

    public static q_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object obj) {
        LeaveShiftsBean bean = (LeaveShiftsBean) obj;
        return bean.getWuid();
    }
}
