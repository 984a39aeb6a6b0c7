/*
 * View for an attendance abnormality detail: receives the loaded bean, or an error code with its
 * message.
 */
package com.zalterix.cloud.attendance.callback.approval;

import com.zalterix.cloud.bean.attendance.approval.AttendanceAbnormalDetailBean;

public interface AttendanceAbnormalDetailView {
    void showAttendanceAbnormalDetail(AttendanceAbnormalDetailBean data);
    void showErrorCode(int errorCode, String errorMessage);
}
