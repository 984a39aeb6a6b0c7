/*
 * View that receives a decrease detail bean, or an error code with its message.
 */
package com.zalterix.cloud.attendance.callback.approval;

import com.zalterix.cloud.bean.attendance.approval.DecreaseDetailBean;

public interface DecreaseDetailView {
    void showDecreaseDetail(DecreaseDetailBean decreaseDetailBean);
    void showErrorCode(int errorCode, String errorMessage);
}
