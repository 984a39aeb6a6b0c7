/*
 * View for mobile punching: receives the attendance store list and punch bean, messages at plain,
 * error, warning and success levels, plus hide-loading and a completion signal.
 */
package com.zalterix.cloud.attendance.callback.punch;

import com.zalterix.cloud.bean.attendance.punch.AttendanceStoreBean;
import com.zalterix.cloud.bean.attendance.punch.PunchMobileBean;

import java.util.List;

public interface PunchMobileView {
    void showAttendanceStoreList(List<AttendanceStoreBean> attendanceStoreBean);
    void showPunchMobile(PunchMobileBean punchMobileBean);
    void showMessage(String message);
    void showErrorMessage(String message);
    void showWarningMessage(String message);
    void hideLoading();
    void showSuccessMessage(String message);
    void onComplete();
}
