/*
 * View for abnormal attendance: receives the loaded bean, plain or coded messages, and a signal to
 * hide loading.
 */
package com.zalterix.cloud.attendance.callback.approval;

import com.zalterix.cloud.bean.attendance.approval.AbnormalAttendanceBean;

public interface AbnormalAttendanceView {
    void showAbnormalAttendance(AbnormalAttendanceBean abnormalAttendanceBean);
    void showMessage(String message);
    void showMessageWithCode(String message, int errorCode);
    void hideLoading();
}
