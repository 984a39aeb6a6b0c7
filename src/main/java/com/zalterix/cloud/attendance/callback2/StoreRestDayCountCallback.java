/*
 * Receives a rest-day count bean or an empty signal, and has no error method.
 */
package com.zalterix.cloud.attendance.callback2;

import com.zalterix.cloud.bean.attendance.scheduling.StoreRestDayCountBean;

public interface StoreRestDayCountCallback {
    void onRestDayCount(StoreRestDayCountBean restDayCount);
    void onEmpty();
}
