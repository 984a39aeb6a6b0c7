/*
 * View for a recruit detail: receives the bean, plain or coded messages, and a hide-loading
 * signal.
 */
package com.zalterix.cloud.attendance.callback.approval;

import com.zalterix.cloud.bean.attendance.approval.RecruitDetailBean;

public interface RecruitDetailView {
    void showRecruitDetail(RecruitDetailBean recruitDetailBean);
    void showMessage(String message);
    void showMessageWithCode(String message, int errorCode);
    void hideLoading();
}
