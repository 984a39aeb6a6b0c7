/*
 * Delivers a list of schedule beans, or an error message with an integer code.
 */
package com.zalterix.cloud.attendance.callback2;

import com.zalterix.cloud.bean.attendance.scheduling.ClerkSchedueBean;

import java.util.List;

public interface ClerkScheduleCallback {
    void onClerkSchedule(List<ClerkSchedueBean> clerkSchedules);
    void onError(String errorMsg, int errorCode);
}
