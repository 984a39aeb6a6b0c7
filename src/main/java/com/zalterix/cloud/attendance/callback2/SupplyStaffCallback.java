/*
 * Receives a list of supply staff beans, or an error as message text.
 */
package com.zalterix.cloud.attendance.callback2;

import com.zalterix.cloud.bean.attendance.scheduling.SupplyStaffBean;

import java.util.List;

public interface SupplyStaffCallback {
    void onSupplyStaff(List<SupplyStaffBean> supplyStaffList);
    void onError(String errorMsg);
}
