/*
 * Receives one leave-shifts bean, or an error as message text only.
 */
package com.zalterix.cloud.attendance.callback2;

import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;

public interface LeaveShiftsCallback {
    void onLeaveShifts(LeaveShiftsBean leaveShifts);
    void onError(String errorMsg);
}
