/*
 * View that receives a forget punch card bean, or an error code with its message.
 */
package com.zalterix.cloud.attendance.callback.approval;

import com.zalterix.cloud.bean.attendance.approval.ForgetPunchCardBean;

public interface ForgetPunchCardView {
    void showForgetPunchCard(ForgetPunchCardBean forgetPunchCardBean);
    void showErrorCode(int errorCode, String errorMessage);
}
