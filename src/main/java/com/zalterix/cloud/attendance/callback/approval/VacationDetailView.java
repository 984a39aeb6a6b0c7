/*
 * View for a vacation detail: receives the bean, plain or coded messages, and a hide-loading
 * signal.
 */
package com.zalterix.cloud.attendance.callback.approval;

import com.zalterix.cloud.bean.attendance.approval.VacationDetailBean;

public interface VacationDetailView {
    void showMessage(String message);
    void showVacationDetail(VacationDetailBean vacationDetailBean);
    void showMessageWithCode(String message, int code);
    void hideLoading();
}
