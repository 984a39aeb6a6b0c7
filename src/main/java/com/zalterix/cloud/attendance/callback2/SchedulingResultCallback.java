/*
 * Receives one scheduling result bean, or an error as plain message text.
 */
package com.zalterix.cloud.attendance.callback2;

import com.zalterix.cloud.bean.attendance.scheduling.SchedulingResultBean;

public interface SchedulingResultCallback {
    void onSchedulingResult(SchedulingResultBean schedulingResult);
    void onError(String errorMsg);
}
