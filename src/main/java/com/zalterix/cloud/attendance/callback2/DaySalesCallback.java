/*
 * Receives a single day-sales bean, or an error as message text.
 */
package com.zalterix.cloud.attendance.callback2;

import com.zalterix.cloud.bean.attendance.scheduling.DaySalesBean;

public interface DaySalesCallback {
    void onDaySales(DaySalesBean daySales);
    void onError(String errorMsg);
}
