/*
 * View for attendance records: receives a record info bean and a list of attendance states, plus
 * plain and error messages.
 */
package com.zalterix.cloud.attendance.callback.punch;

import com.zalterix.cloud.bean.attendance.punch.RecordInfoBean;
import com.zalterix.cloud.bean.attendance.punch.StateListOfAttendanceBean;

import java.util.List;

public interface RecordInfoView {
    void showRecordInfo(RecordInfoBean recordInfoBean);
    void showAttendanceStateList(List<StateListOfAttendanceBean> attendanceStateList);
    void showMessage(String message);
    void showErrorMessage(String message);
}
