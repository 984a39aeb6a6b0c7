/*
 * View that receives an overtime detail bean, or an error code with its message.
 */
package com.zalterix.cloud.attendance.callback.approval;

import com.zalterix.cloud.bean.attendance.approval.OverTimeDetailBean;

public interface OverTimeDetailView {
    void showOverTimeDetail(OverTimeDetailBean overTimeDetailBean);
    void showErrorCode(int errorCode, String errorMessage);
}
