/*
 * View that receives a list of attendance time beans, or an error code with message.
 */
package com.zalterix.cloud.attendance.callback.approval;

import com.zalterix.cloud.bean.attendance.approval.AttendanceTimeBean;

import java.util.List;

public interface AttendanceTimeView {
    void  showAttendanceTimeList(List<AttendanceTimeBean> result);
    void showErrorCode(int errorCode, String errorMessage);
}
