/*
 * Receives a list of nested transfer beans from the scheduling rule bean, or an error message.
 */
package com.zalterix.cloud.attendance.callback2;

import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

import java.util.List;

public interface TransferRuleCallback {
    void onTransfers(List<SchedulingRuleBean.TransferBean> transfers);
    void onError(String errorMsg);
}
