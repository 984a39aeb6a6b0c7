/*
 * Receives schedule beans tagged with their page number, plus a separate notification carrying
 * only a page number.
 */
package com.zalterix.cloud.attendance.callback2;

import com.zalterix.cloud.bean.attendance.scheduling.ClerkSchedueBean;

import java.util.List;

public interface ClerkScheduleListCallback {
    void onClerkSchedules(List<ClerkSchedueBean> clerkSchedules, int pageNo);
    void onPageChanged(int pageNo);
}
