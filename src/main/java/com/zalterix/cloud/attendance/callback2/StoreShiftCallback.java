/*
 * Receives a list of store shift beans, or an error message with an integer code.
 */
package com.zalterix.cloud.attendance.callback2;

import com.zalterix.cloud.bean.attendance.scheduling.StoreShiftBean;

import java.util.List;

public interface StoreShiftCallback {
    void onStoreShifts(List<StoreShiftBean> storeShifts);
    void onError(String msg, int code);
}
