/*
 * Receives a list of leave-shifts beans, and errors carry both a message and an integer code.
 */
package com.zalterix.cloud.attendance.callback2;

import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;

import java.util.List;

public interface LeaveShiftsListCallback {
    void onLeaveShiftsList(List<LeaveShiftsBean> leaveShiftsList);
    void onError(String errorMsg, int errorCode);
}
